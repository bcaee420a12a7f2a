// Stand-in for the quiz server, which can't be had here. It answers the app's three actions on
// this machine's loopback, computing each answer from a data file (stubs/server/quiz-data.json).
package quizserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuizServer {
    private final List<Map<String, String>> categories;
    private final List<Map<String, String>> questions;

    QuizServer(String dataFile) throws IOException {
        Map<String, List<Map<String, String>>> data = new Gson().fromJson(
                new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());
        categories = data.get("categories");
        questions = data.get("questions");
    }

    /** Serves the data file on 127.0.0.1 at the port (0: any free one) until stopped. */
    public static HttpServer start(int port, String dataFile) throws IOException {
        QuizServer quiz = new QuizServer(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api", exchange -> {
            byte[] body = new Gson().toJson(quiz.answer(query(exchange.getRequestURI().getRawQuery())))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        return query;
    }

    /** Status "1" with the matching data, or status "0" with a message when nothing matches. */
    Map<String, Object> answer(Map<String, String> query) {
        String action = String.valueOf(query.get("action"));
        List<Map<String, String>> found = new ArrayList<>();
        String none;
        switch (action) {
            case "getAllRootCategoryList":
                found = children("0");
                none = "No category found";
                break;
            case "getAllChildCategoryList":
                found = children(query.get("parentId"));
                none = "No sub category found";
                break;
            case "getQuestionbyCategory":
                found = matching(questions, "categoryId", query.get("categoryId"));
                none = "No question found";
                break;
            default:
                none = "Unknown action: " + action;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", found.isEmpty() ? "0" : "1");
        if (found.isEmpty()) reply.put("message", none);
        else reply.put("data", found);
        return reply;
    }

    private List<Map<String, String>> children(String parentId) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> category : matching(categories, "parentId", parentId)) {
            String id = category.get("id");
            Map<String, String> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("name", category.get("name"));
            item.put("hasSubCategory", matching(categories, "parentId", id).isEmpty() ? "0" : "1");
            item.put("hasQuestions", matching(questions, "categoryId", id).isEmpty() ? "0" : "1");
            list.add(item);
        }
        return list;
    }

    private static List<Map<String, String>> matching(List<Map<String, String>> rows, String key, String value) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (row.get(key).equals(value)) list.add(row);
        }
        return list;
    }

    /** Arguments: port (default 8080), data file (default stubs/server/quiz-data.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port, args.length > 1 ? args[1] : "stubs/server/quiz-data.json");
        System.out.println("Quiz server stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}

/*
 * Gives each test its own HTTP server on a loopback port, serving the test data file, and points
 * ApiClient at it before any screen is built; the server is stopped after each test. launch runs a
 * screen through its start-up, and waitFor polls for the asynchronous answer.
 */
package com.jalnotia.quiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdView;
import com.jalnotia.quiz.api.ApiClient;
import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import quizserver.QuizServer;

/** Starts the quiz server stand-in on a free loopback port and points the app at it. */
abstract class ServerTest {
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back to build the
        // URL.
        server = QuizServer.start(0, "stubs/server/quiz-data.json");
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Opens the screen as the intent asks; each screen that reaches here shows an ad banner. */
    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        return activity;
    }

    /** Idles the main looper until the server's answer has arrived. */
    static void waitFor(BooleanSupplier arrived) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // Retrofit delivers its callback as a task posted to the main looper, so the loop idles
        // the looper and sleeps briefly, for up to 10 seconds.
        while (!arrived.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer in time", arrived.getAsBoolean());
    }
}

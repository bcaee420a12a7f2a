/*
 * Builds a Retrofit service for the quiz server, with Gson decoding its JSON answers.
 */
package com.jalnotia.quiz.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * The quiz server's address: this machine unless the quiz.server.url property says otherwise.
     */
    public static String baseUrl = System.getProperty("quiz.server.url", "http://127.0.0.1:8080/");

    /**
     * baseUrl is read on every call, so a new value, as the tests set, applies to services built
     * after it; Retrofit needs it to end in a slash.
     */
    public static ApiService getApiService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }
}

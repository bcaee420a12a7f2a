/*
 * Declares the three GET calls that Retrofit turns into requests on the api path, resolved against
 * the base URL, with the action and id as query parameters; categories come back as
 * CategoryResponse and questions as QueAnsResponse.
 */
package com.jalnotia.quiz.api;

import com.jalnotia.quiz.model.CategoryResponse;
import com.jalnotia.quiz.model.QueAnsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The quiz server's actions, all on one endpoint and told apart by the action parameter.
 */
public interface ApiService {
    @GET("api")
    Call<CategoryResponse> getCategoryList(@Query("action") String action);

    @GET("api")
    Call<CategoryResponse> getCategories(@Query("action") String action, @Query("parentId") String parentId);

    @GET("api")
    Call<QueAnsResponse> getQuestionList(@Query("action") String action, @Query("categoryId") String categoryId);
}

/*
 * Shows the top-level quiz categories fetched from the server in a list and opens the next screen
 * for a tapped category. onCreate binds the views, starts the category request and attaches an
 * initially empty RootCategoryAdapter to the list. When the reply arrives, the callback fills that
 * adapter or shows the server or network error through MessageDisplay. Taps reach
 * onItemClickRootCategory through the generated view binding, which passes the row position.
 */
package com.jalnotia.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jalnotia.quiz.model.CategoryResponse;
import com.jalnotia.quiz.adapter.RootCategoryAdapter;
import com.jalnotia.quiz.util.DebugLog;
import com.jalnotia.quiz.util.MessageDisplay;
import com.jalnotia.quiz.api.ApiClient;
import com.jalnotia.quiz.api.ApiService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate; both are null before that call.
     */
    ListView lvRootCate;
    TextView tvHeaderTitle;

    ApiService quizApi;
    MessageDisplay messageDisplay;
    RootCategoryAdapter categoryAdapter;

    /**
     * Only enqueues the request; the result is handled in the callback, so the method returns
     * before any category is known.
     */
    private void loadRootCategories() {
        try {
            // The string names the server action that returns the top-level categories.
            Call<CategoryResponse> call = quizApi.getCategoryList("getAllRootCategoryList");
            call.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    if(response.isSuccessful()) {
                        CategoryResponse categoryResponse = response.body();
                        DebugLog.log("call", "GetAllRootCategoryList: " + categoryResponse.status);
                           // A status of "1" marks success; any other status leaves the list as it
                           // is and shows the server's message.
                           if(categoryResponse.status.equalsIgnoreCase("1")){
                               categoryAdapter.setItems(categoryResponse.data);
                           }else{
                               // Concatenating with "" turns a null message into the text "null"
                               // instead of throwing.
                               messageDisplay.showMessage(""+categoryResponse.message);
                           }
                    }else {
                        Log.e("call", "GetAllRootCategoryList: fail" + response.errorBody());
                        // The error body is shown as its object's string form, not its decoded
                        // text.
                        messageDisplay.showMessage("" + response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                   messageDisplay.showMessage(""+t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes Mobile Ads with the app id from resources and loads one banner into adView; any
     * failure is printed and ignored so the screen still works without ads.
     */
    private void setupAds() {
        try{
            MobileAds.initialize(this, getString(R.string.app_id));
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }catch(Exception e){e.printStackTrace();}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            // Must run before any view field is used; if it throws, the catch below skips the rest
            // of setup and the screen stays empty.
            ButterKnife.bind(this);
            tvHeaderTitle.setText("Choose Quiz");
            messageDisplay = new MessageDisplay(this);
            quizApi = ApiClient.getApiService();
            loadRootCategories();
            categoryAdapter = new RootCategoryAdapter(this);
            lvRootCate.setAdapter(categoryAdapter);
            setupAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A category either opens its sub categories or, if it holds questions, the quiz itself.
    void onItemClickRootCategory(int position) {
        // The sub-category flag is checked first, so a category with both flags set opens sub
        // categories; with neither flag equal to "1" the tap does nothing.
        try {
            if(categoryAdapter.getItem(position).hasSubCategory.equalsIgnoreCase("1")){
                Intent intent = new Intent(this, SubCatActivity.class);
                intent.putExtra("parentId", categoryAdapter.getItem(position).id);
                intent.putExtra("CatName", categoryAdapter.getItem(position).name);
                startActivity(intent);
            }else if(categoryAdapter.getItem(position).hasQuestions.equalsIgnoreCase("1")){
                Intent intent = new Intent(this, QueAnsActivity.class);
                intent.putExtra("parentId", categoryAdapter.getItem(position).id);
                intent.putExtra("CatName", categoryAdapter.getItem(position).name);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

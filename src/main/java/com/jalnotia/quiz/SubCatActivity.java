/*
 * Lists the child categories of the category whose id arrives as "parentId", lets the user filter
 * them by search text, and opens the next screen for a tapped item. onCreate binds views, reads
 * the extras, sets the header, enqueues the Retrofit request, loads the banner, then attaches the
 * adapter and the search watcher. The response callback stores categoryResponse and fills the
 * adapter; Retrofit on Android runs it on the main thread after onCreate returns, so the adapter
 * exists by then. The stored response holds the full list, which every search reuses as its
 * source. A tapped item leads either to another SubCatActivity one level deeper or to
 * QueAnsActivity.
 */
package com.jalnotia.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jalnotia.quiz.adapter.SubCategoryAdapter;
import com.jalnotia.quiz.api.ApiClient;
import com.jalnotia.quiz.api.ApiService;
import com.jalnotia.quiz.model.CategoryResponse;
import com.jalnotia.quiz.util.DebugLog;
import com.jalnotia.quiz.util.MessageDisplay;
import com.jalnotia.quiz.util.StringUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCatActivity extends AppCompatActivity {

    TextView tvHeaderTitle;

    ListView lvSubCate;

    EditText etSearch;

    ApiService apiService;

    MessageDisplay toastHelper;

    /**
     * Null until the first response body arrives; the search watcher returns early until then.
     */
    CategoryResponse categoryResponse;

    /**
     * parentId selects which children to request and is passed on for the next level; catName is
     * shown as the header.
     */
    String parentId, catName;


    SubCategoryAdapter subCategoryAdapter;

    private void loadSubCategories() {

        try {

            // The action "getAllChildCategoryList" together with parentId asks the server for this
            // category's children.
            Call<CategoryResponse> call = apiService.getCategories("getAllChildCategoryList", parentId);
            call.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    // isSuccessful covers HTTP 2xx; anything else shows the error body in a toast.
                    if (response.isSuccessful()) {
                        categoryResponse = response.body();
                        DebugLog.log("call", "GetAllSubCategoryList: " + categoryResponse.status);

                        // A status of "1" fills the list; any other status shows the server's
                        // message instead.
                        if (categoryResponse.status.equalsIgnoreCase("1")) {

                            subCategoryAdapter.setList(categoryResponse.data);

                        } else toastHelper.showMessage("" + categoryResponse.message);

                    } else {
                        Log.e("call", "GetAllRootCategoryList: fail" + response.errorBody());
                        toastHelper.showMessage("" + response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    // Called for network or conversion failures where no HTTP response was read.
                    toastHelper.showMessage("" + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadAd() {

        try {
            MobileAds.initialize(this, getString(R.string.app_id));

            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);

        try {
            ButterKnife.bind(this);

            parentId = getIntent().getStringExtra("parentId");
            catName = getIntent().getStringExtra("CatName");

            // A name reported empty shows "Quiz"; otherwise the name is shown in upper case.
            tvHeaderTitle.setText(StringUtils.isEmpty(catName) ? "Quiz" : catName.toUpperCase());

            toastHelper = new MessageDisplay(SubCatActivity.this);

            apiService = ApiClient.getApiService();

            // The request is only enqueued here; its callback runs later, after the adapter below
            // is attached.
            loadSubCategories();

            loadAd();

            subCategoryAdapter = new SubCategoryAdapter(SubCatActivity.this);
            lvSubCate.setAdapter(subCategoryAdapter);

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Nothing to filter until the category list has been loaded
                    if (categoryResponse == null) {
                        return;
                    }
                    // Each keystroke filters the full loaded list anew, so deleting characters
                    // brings items back.
                    subCategoryAdapter.filter(s.toString(), categoryResponse.data);

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the list item click via SubCatActivity_ViewBinding; the item is read through the
     * adapter, so it matches the row shown.
     */
    void onItemClickSubCategory(int position) {

        try {

            Intent i = null;
            // Child categories win: an item with both hasSubCategory and hasQuestions set to "1"
            // opens another category list, and one with neither flag does nothing.
            if (subCategoryAdapter.getItem(position).hasSubCategory.equalsIgnoreCase("1")) {

                // The same screen opens again with the child's id, so nesting can go as deep as
                // the data does, each level on the back stack.
                i = new Intent(SubCatActivity.this, SubCatActivity.class);
                i.putExtra("parentId", subCategoryAdapter.getItem(position).id);
                i.putExtra("CatName", subCategoryAdapter.getItem(position).name);

            } else if (subCategoryAdapter.getItem(position).hasQuestions.equalsIgnoreCase("1")) {

                i = new Intent(SubCatActivity.this, QueAnsActivity.class);
                i.putExtra("parentId", subCategoryAdapter.getItem(position).id);
                i.putExtra("CatName", subCategoryAdapter.getItem(position).name);
            } else {

                return;
            }

            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

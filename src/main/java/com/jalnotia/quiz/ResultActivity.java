/*
 * Shows the outcome of a finished quiz. The QueAnsResponse arrives as a serialized intent extra,
 * is handed to ResultAdapter for the per-question list, and is then counted into skipped, correct
 * and wrong totals that are written into text views before a banner ad loads. The view fields are
 * filled by ButterKnife.bind, which must run after setContentView. All of onCreate sits in one
 * try, so a missing extra or null answer stops the remaining steps after printing the stack trace.
 * Tapping the thanks message restarts the app at SplashActivity with the task cleared.
 */
package com.jalnotia.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jalnotia.quiz.adapter.ResultAdapter;
import com.jalnotia.quiz.model.QueAnsResponse;
import com.jalnotia.quiz.util.DebugLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ResultActivity extends AppCompatActivity {

    QueAnsResponse queAnsResponse;

    TextView tvTotal;

    TextView tvSkip;

    TextView tvCorrect;

    TextView tvWrong;

    TextView tvScore;

    TextView tvThanksMsg;

    ListView lvResult;

    /**
     * The counters only change in onCreate, and score rises together with correctCount, so the two
     * always end equal.
     */
    int totalQuestions = 0, skippedCount = 0, correctCount = 0, wrongCount = 0, score = 0;

    ResultAdapter resultAdapter;

    // Back navigation is disabled on the result screen
    @Override
    public void onBackPressed() {

    }

    /**
     * Wired to the thanks message tap by ResultActivity_ViewBinding.
     */
    void onClickExitBtn() {

        try {
            Intent i = new Intent(ResultActivity.this, SplashActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so the quiz screens
            // cannot be reached again and SplashActivity becomes the only screen.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result);

        try {
            // Fields such as lvResult stay null until this runs, so it must come before any use of
            // them.
            ButterKnife.bind(this);

            // The key "queAnsResp" must match the one used by the activity that starts this
            // screen.
            queAnsResponse = (QueAnsResponse) getIntent().getSerializableExtra("queAnsResp");

            resultAdapter = new ResultAdapter(this);

            lvResult.setAdapter(resultAdapter);

            resultAdapter.setList(queAnsResponse.data);


            // Example: user answers "-1", "B", "c" against correct "B", "B", "A" give skipped 1,
            // correct 1, wrong 1, score 1 and total 3.
            for (int i = 0; i < queAnsResponse.data.size(); i++) {
                DebugLog.log("Qus Pos:" + i, queAnsResponse.data.get(i).correctAnswer + " UserAns:" + queAnsResponse.data.get(i).userAnswer);

                // "-1" marks a skipped question. Any other answer is compared with correctAnswer
                // ignoring case, so "b" matches "B".
                if (queAnsResponse.data.get(i).userAnswer.equalsIgnoreCase("-1")) {
                    skippedCount++;
                } else if (queAnsResponse.data.get(i).userAnswer.equalsIgnoreCase(queAnsResponse.data.get(i).correctAnswer)) {
                    correctCount++;
                    score++;
                } else if (!queAnsResponse.data.get(i).userAnswer.equalsIgnoreCase(queAnsResponse.data.get(i).correctAnswer)) {
                    wrongCount++;
                }
            }
            // The total counts skipped questions as well.
            totalQuestions = queAnsResponse.data.size();
            // Concatenating with "" turns the int into a String; TextView.setText with a bare int
            // would treat it as a string resource id.
            tvTotal.setText("" + totalQuestions);
            tvSkip.setText("" + skippedCount);
            tvWrong.setText("" + wrongCount);
            tvCorrect.setText("" + correctCount);
            tvScore.setText("" + score);

            //load banner
            loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAd() {

        try {
            // The ad SDK is initialized with the app id resource before the banner in the layout
            // is asked to load.
            MobileAds.initialize(this, getString(R.string.app_id));

            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

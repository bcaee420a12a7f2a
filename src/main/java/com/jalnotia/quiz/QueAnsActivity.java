/*
 * Runs one quiz for the category passed in the intent: fetches its questions, shows them one at a
 * time in QueAnsFragment and opens ResultActivity with the whole response after the last one.
 * questionIndex is the shared cursor: showQuestion and updateHeader read it, advanceQuestion and
 * onClickSkip move it forward, and the fragment reads it through getQuestionNumber. The fragment
 * also raises correctCount or wrongCount itself before calling advanceQuestion. The skip button's
 * label switches to SUBMIT on the last question, and that label is what later decides between
 * another question and the results.
 */
package com.jalnotia.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.jalnotia.quiz.model.QueAnsResponse;
import com.jalnotia.quiz.util.DebugLog;
import com.jalnotia.quiz.util.MessageDisplay;
import com.jalnotia.quiz.util.StringUtils;
import com.jalnotia.quiz.api.ApiClient;
import com.jalnotia.quiz.api.ApiService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QueAnsActivity extends AppCompatActivity {

    TextView tvHeaderTitle;
    FrameLayout fragmentContainer;
    TextView tvSkip;
    TextView tvTimerText;
    TextView tvTotSkip;
    TextView tvTotWrong;
    TextView tvTotCorrect;

    ApiService quizApi;
    MessageDisplay messageDisplay;
    /**
     * Holds the loaded questions; stays null until the request succeeds.
     */
    QueAnsResponse questionResponse;
    /**
     * categoryId and categoryName come from the "parentId" and "CatName" extras; questionIndex is
     * the zero-based position in questionResponse.data of the current question.
     */
    String categoryId,categoryName;  int questionIndex;
    int correctCount=0, wrongCount=0, skipCount=0;
    /**
     * Only created after a wrong answer, so it can be null in onDestroy.
     */
    CountDownTimer nextQuestionTimer;

    private void loadQuestions() {
        try {
            // The action name and category id together select the questions of this category.
            Call<QueAnsResponse> call = quizApi.getQuestionList("getQuestionbyCategory",categoryId);
            call.enqueue(new Callback<QueAnsResponse>() {
                @Override
                public void onResponse(Call<QueAnsResponse> call, Response<QueAnsResponse> response) {
                    if(response.isSuccessful()) {
                        questionResponse = response.body();
                        DebugLog.log("call", "Get Que Ans List: " + questionResponse.status);
                           // On status "1" the quiz starts at the first question; with an empty
                           // list, showQuestion throws on get(0), catches it, and nothing is
                           // shown.
                           if(questionResponse.status.equalsIgnoreCase("1")){
                               questionIndex = 0;
                               showQuestion();
                           }else{
                               messageDisplay.showMessage(""+questionResponse.message);
                           }
                    }else {
                        Log.e("call", "GetQueAns: fail" + response.errorBody());
                        messageDisplay.showMessage("" + response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<QueAnsResponse> call, Throwable t) {
                   messageDisplay.showMessage(""+t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupAds() {
        try{
            MobileAds.initialize(this, getString(R.string.app_id));
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Refreshes the header before adding a new fragment for the question at questionIndex to the
     * container.
     */
    private void showQuestion() {
        try {
            updateHeader();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment questionFragment = QueAnsFragment.newInstance(questionResponse.data.get(questionIndex));
            transaction.add(R.id.fragmentContainer, questionFragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateHeader() {
        try{
            // With categoryName "Science", questionIndex 2 and 10 questions this gives "SCIENCE [
            // 3 / 10 ]"; a null or empty name gives just "Quiz".
            tvHeaderTitle.setText(StringUtils.isEmpty(categoryName)? "Quiz":  categoryName.toUpperCase() + " [ "+(questionIndex+1)+" / "+questionResponse.data.size()+" ]");
            // For 10 questions this is true at index 9, so the button reads SUBMIT while the last
            // question is shown.
            if(questionIndex+1 == questionResponse.data.size())
                tvSkip.setText("SUBMIT");
        }catch(Exception e){e.printStackTrace();}
    }
    private void updateScores() {
        try{
            tvTotSkip.setText(""+skipCount);
            tvTotWrong.setText(""+wrongCount);
            tvTotCorrect.setText(""+correctCount);
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Logs each question's correct and given answer, then sends the whole response to
     * ResultActivity as the queAnsResp extra.
     */
    private void showResult() {
        try{
            for (int i=0; i<questionResponse.data.size(); i++){
                DebugLog.log("Qus Pos:"+i, questionResponse.data.get(i).correctAnswer+" UserAns:"+questionResponse.data.get(i).userAnswer);
            }
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("queAnsResp", questionResponse);
            startActivity(intent);
        }catch(Exception e){e.printStackTrace();}
    }

    // A correct answer moves on at once; after a wrong one the next question follows in five seconds.
    public void advanceQuestion(boolean isCorrect) {
        // Scores are refreshed before the index moves, and after the fragment has already raised
        // the counter for this answer.
        try {
            DebugLog.log("call", "pos:"+ questionIndex +" size:"+ questionResponse.data.size());
            updateScores();
            // After the increment the index equals the list size exactly when the answered
            // question was the last, for example 9 becomes 10 for 10 questions.
            questionIndex++;
            if(isCorrect) {
                if(questionIndex == questionResponse.data.size()) showResult();
                else showQuestion();
            }else{
                // The skip button is dimmed and disabled during the wait so no skip can move the
                // index while the timer is pending.
                tvSkip.setAlpha(0.5f);
                tvSkip.setEnabled(false);
                tvTimerText.setVisibility(View.VISIBLE);
                // Runs for 5000 ms with ticks every 1000 ms; integer division shows whole seconds,
                // so 4999 ms left reads as 4.
                nextQuestionTimer = new CountDownTimer(5000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        tvTimerText.setText("Please wait "+ millisUntilFinished / 1000 + " seconds for next question");
                    }
                    public void onFinish() {
                        tvTimerText.setVisibility(View.GONE);
                        tvSkip.setEnabled(true);
                        tvSkip.setAlpha(1f);
                        // SUBMIT here means the wrongly answered question was the last, so the
                        // results open instead of a question past the end of the list.
                        if(tvSkip.getText().toString().equalsIgnoreCase("SUBMIT")) {
                            DebugLog.log("call", "Submit Screen");
                            showResult();
                        }else showQuestion();
                    }
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Gives the one-based number of the current question, for example 1 for index 0.
     */
    public int getQuestionNumber() {
        return questionIndex+1;
    }

    /**
     * On SUBMIT the results open without counting a skip; otherwise the skip is counted and the
     * next question is shown.
     */
    void onClickSkip() {
        try {
            if(tvSkip.getText().toString().equalsIgnoreCase("SUBMIT")) {
                DebugLog.log("call", "Submit Screen");
                showResult();
            }else{
                skipCount++;
                questionIndex++;
                showQuestion();
                updateScores();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The header shows only the category name until the questions load and updateHeader adds
        // the counter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_que_ans);
        try {
            ButterKnife.bind(this);
            categoryId = getIntent().getStringExtra("parentId");
            categoryName = getIntent().getStringExtra("CatName");
            tvHeaderTitle.setText(StringUtils.isEmpty(categoryName)? "Quiz":  categoryName.toUpperCase());
            messageDisplay = new MessageDisplay(this);
            quizApi = ApiClient.getApiService();
            loadQuestions();
            setupAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // A wait still running when the screen goes would otherwise show a question or the
        // results on it.
        if(nextQuestionTimer != null) nextQuestionTimer.cancel();
        super.onDestroy();
    }
}

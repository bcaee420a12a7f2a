/*
 * Shows one question with its four options and handles the single answer to it. The question
 * arrives as a serializable argument set by newInstance and is read back in onCreateView. A tapped
 * option is stored in the question's userAnswer, colored green if it matches correctAnswer, or red
 * with the correct option in green otherwise. The host QueAnsActivity then gets its counter raised
 * and advanceQuestion called. The fragment must be hosted by QueAnsActivity, since it casts
 * getActivity() to that class.
 */
package com.jalnotia.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.jalnotia.quiz.model.Question;

public class QueAnsFragment extends Fragment {

    TextView tvQue;
    TextView tvOptA;
    TextView tvOptB;
    TextView tvOptC;
    TextView tvOptD;
    LinearLayout llAContainer;
    LinearLayout llBContainer;
    LinearLayout llCContainer;
    LinearLayout llDContainer;
    View rootView; Question question;

    public QueAnsFragment() {}

    /**
     * The question travels in the arguments Bundle under "queAnsInfo", the key onCreateView reads,
     * so it is kept when the system recreates the fragment.
     */
    public static QueAnsFragment newInstance(Question queAns) {
        QueAnsFragment fragment = new QueAnsFragment();
        Bundle args = new Bundle();
        args.putSerializable("queAnsInfo", queAns);
        fragment.setArguments(args);
        return fragment;
    }

    // Answers are option indexes "0" to "3" for A to D.
    private void checkAnswer(String userAnswer, TextView txtOption) {
        // Each counter is raised before advanceQuestion, because that method shows the scores
        // before doing anything else.
        try{
            if (question.correctAnswer.equalsIgnoreCase(userAnswer)) {
                txtOption.setTextColor(ContextCompat.getColor(getActivity(), R.color.txt_green));
                ((QueAnsActivity) getActivity()).correctCount++;
                ((QueAnsActivity) getActivity()).advanceQuestion(true);
            } else {
                ((QueAnsActivity) getActivity()).wrongCount++;
                ((QueAnsActivity)getActivity()).advanceQuestion(false);
                // advanceQuestion only starts the five-second timer after a wrong answer, so this
                // fragment stays visible while the red and green colors are shown.
                txtOption.setTextColor(ContextCompat.getColor(getActivity(), R.color.txt_red));
                // Maps the correct index "0" to "3" onto options A to D; any other value leaves no
                // option green.
                if (question.correctAnswer.equalsIgnoreCase("0")) {
                    tvOptA.setTextColor(ContextCompat.getColor(getActivity(), R.color.txt_green));
                } else if (question.correctAnswer.equalsIgnoreCase("1")) {
                    tvOptB.setTextColor(ContextCompat.getColor(getActivity(), R.color.txt_green));
                } else if (question.correctAnswer.equalsIgnoreCase("2")) {
                    tvOptC.setTextColor(ContextCompat.getColor(getActivity(), R.color.txt_green));
                } else if (question.correctAnswer.equalsIgnoreCase("3")) {
                    tvOptD.setTextColor(ContextCompat.getColor(getActivity(), R.color.txt_green));
                }
            }
            // Disabled containers stop taking taps, so each question is answered only once.
            llAContainer.setEnabled(false);
            llBContainer.setEnabled(false);
            llCContainer.setEnabled(false);
            llDContainer.setEnabled(false);

        }catch(Exception e){e.printStackTrace();}
    }
    private void bindQuestion() {
        try {
            // For questionIndex 2 this reads "3) " followed by the trimmed question text.
            tvQue.setText(((QueAnsActivity)getActivity()).getQuestionNumber() + ") "+question.questionText.trim());
            // Concatenating with "" shows a null option as the text "null".
            tvOptA.setText("" + question.optionA);
            tvOptB.setText("" + question.optionB);
            tvOptC.setText("" + question.optionC);
            tvOptD.setText("" + question.optionD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_que_ans, container, false);
        try {
            ButterKnife.bind(this, rootView);
            // Without arguments question stays null, and bindQuestion's resulting exception is
            // caught and printed.
            if(getArguments() != null)
                question = (Question) getArguments().getSerializable("queAnsInfo");
            bindQuestion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    void onOptionClick(View view) {
        try {
            String userAns = "";
            TextView tvAns = null;
            // The tapped container's id picks the answer index; taps from any other view return
            // without recording an answer.
            switch (view.getId()) {
                case R.id.llAContainer:
                    userAns = "0";
                    question.userAnswer = userAns;
                    tvAns = tvOptA;
                    break;
                case R.id.llBContainer:
                    userAns = "1";
                    question.userAnswer = userAns;
                    tvAns = tvOptB;
                    break;
                case R.id.llCContainer:
                    userAns = "2";
                    question.userAnswer = userAns;
                    tvAns = tvOptC;
                    break;
                case R.id.llDContainer:
                    userAns = "3";
                    question.userAnswer = userAns;
                    tvAns = tvOptD;
                    break;
                default:
                    return;
            }
            checkAnswer(userAns, tvAns);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

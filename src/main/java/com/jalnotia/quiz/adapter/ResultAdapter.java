/*
 * Turns each answered question into a two-line row: getView lets ArrayAdapter inflate or reuse the
 * row, then writes the numbered question into text1 and the chosen and right options into text2,
 * turning each index into its text through option. setList replaces all rows at once.
 */
package com.jalnotia.quiz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalnotia.quiz.model.Question;

import java.util.ArrayList;

/**
 * The finished quiz, a row a question with the answer given and the right one.
 */
public class ResultAdapter extends ArrayAdapter<Question> {

    public ResultAdapter(Context context) {
        // text1 is where ArrayAdapter puts each item's toString. getView always overwrites it, so
        // that default text never shows.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
    }

    public void setList(ArrayList<Question> list) {
        clear();
        addAll(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        Question question = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText((position + 1) + ") " + question.questionText);
        ((TextView) row.findViewById(android.R.id.text2)).setText("Your answer: " + option(question, question.userAnswer)
                + "\nRight answer: " + option(question, question.correctAnswer));
        return row;
    }

    // The text of option "0" to "3"; anything else, such as "-1", is no answer.
    private static String option(Question question, String index) {
        // Switching on a null String throws NullPointerException, so both answer fields must be
        // set before a row is drawn; userAnswer starts as "-1".
        switch (index) {
            case "0": return question.optionA;
            case "1": return question.optionB;
            case "2": return question.optionC;
            case "3": return question.optionD;
            default: return "-";
        }
    }
}

/*
 * Fills ResultActivity's list and text view fields from the root view and makes the thanks message
 * a tap target that calls onClickExitBtn. Each lookup throws, naming the field, when the view is
 * missing or of the wrong type.
 */
package com.jalnotia.quiz;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResultActivity_ViewBinding implements Unbinder {

    public ResultActivity_ViewBinding(ResultActivity target, View view) {

        target.lvResult = Utils.findRequiredViewAsType(view, R.id.lvResult, "field 'lvResult'", ListView.class);
        target.tvTotal = Utils.findRequiredViewAsType(view, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvSkip = Utils.findRequiredViewAsType(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
        target.tvCorrect = Utils.findRequiredViewAsType(view, R.id.tvCorrect, "field 'tvCorrect'", TextView.class);
        target.tvWrong = Utils.findRequiredViewAsType(view, R.id.tvWrong, "field 'tvWrong'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(view, R.id.tvScore, "field 'tvScore'", TextView.class);
        // The thanks message text doubles as the exit button; taps go through a debouncing
        // listener.
        View view2 = Utils.findRequiredView(view, R.id.tvThanksMsg, "field 'tvThanksMsg' and method 'onClickExitBtn'");
        target.tvThanksMsg = Utils.castView(view2, R.id.tvThanksMsg, "field 'tvThanksMsg'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickExitBtn();
            }
        });
    }

    /**
     * Clears nothing, so the activity keeps its view references.
     */
    @Override
    public void unbind() {
    }
}

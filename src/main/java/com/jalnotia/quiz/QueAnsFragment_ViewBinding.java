/*
 * Binds the views of a quiz question screen onto the fields of a QueAnsFragment and routes taps on
 * its four answer containers to one handler. The constructor looks up each view by id in the given
 * root view. ButterKnife's Utils throws when a required view is missing or has the wrong type, and
 * the quoted description names the field in that error. The four text views are only assigned and
 * get no listeners. unbind clears nothing, so the fragment keeps its view references.
 */
package com.jalnotia.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QueAnsFragment_ViewBinding implements Unbinder {

    public QueAnsFragment_ViewBinding(final QueAnsFragment target, View view) {

        // All four containers call the same onOptionClick with the tapped view, so the handler
        // must tell options A to D apart by that view.
        View view2 = Utils.findRequiredView(view, R.id.llAContainer, "field 'llAContainer' and method 'onOptionClick'");
        target.llAContainer = Utils.castView(view2, R.id.llAContainer, "field 'llAContainer'", LinearLayout.class);
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap on an option gives one call.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOptionClick(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.llBContainer, "field 'llBContainer' and method 'onOptionClick'");
        target.llBContainer = Utils.castView(view3, R.id.llBContainer, "field 'llBContainer'", LinearLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOptionClick(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.llCContainer, "field 'llCContainer' and method 'onOptionClick'");
        target.llCContainer = Utils.castView(view4, R.id.llCContainer, "field 'llCContainer'", LinearLayout.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOptionClick(view);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.llDContainer, "field 'llDContainer' and method 'onOptionClick'");
        target.llDContainer = Utils.castView(view5, R.id.llDContainer, "field 'llDContainer'", LinearLayout.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOptionClick(view);
            }
        });
        // The question and option texts are plain lookups; the fragment fills them itself.
        target.tvQue = Utils.findRequiredViewAsType(view, R.id.tvQue, "field 'tvQue'", TextView.class);
        target.tvOptA = Utils.findRequiredViewAsType(view, R.id.tvOptA, "field 'tvOptA'", TextView.class);
        target.tvOptB = Utils.findRequiredViewAsType(view, R.id.tvOptB, "field 'tvOptB'", TextView.class);
        target.tvOptC = Utils.findRequiredViewAsType(view, R.id.tvOptC, "field 'tvOptC'", TextView.class);
        target.tvOptD = Utils.findRequiredViewAsType(view, R.id.tvOptD, "field 'tvOptD'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Connects QueAnsActivity's header, fragment container, skip button, timer text and score views to
 * the layout, and sends clicks on the skip button to onClickSkip.
 */
package com.jalnotia.quiz;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QueAnsActivity_ViewBinding implements Unbinder {
  public QueAnsActivity_ViewBinding(final QueAnsActivity target, View source) {
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    View view;
    // tvSkip is both a field and the click target; if the view is missing, this call throws with a
    // message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onClickSkip'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap skips only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSkip();
      }
    });
    // The timer text and the three score views are bound as fields only, with no listeners.
    target.tvTimerText = Utils.findRequiredViewAsType(source, R.id.tvTimerText, "field 'tvTimerText'", TextView.class);
    target.tvTotSkip = Utils.findRequiredViewAsType(source, R.id.tvTotSkip, "field 'tvTotSkip'", TextView.class);
    target.tvTotWrong = Utils.findRequiredViewAsType(source, R.id.tvTotWrong, "field 'tvTotWrong'", TextView.class);
    target.tvTotCorrect = Utils.findRequiredViewAsType(source, R.id.tvTotCorrect, "field 'tvTotCorrect'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

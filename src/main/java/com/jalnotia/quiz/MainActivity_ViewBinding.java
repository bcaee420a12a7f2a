/*
 * Connects MainActivity's header and list fields to their views in the layout and forwards each
 * list row tap to onItemClickRootCategory with the row position.
 */
package com.jalnotia.quiz;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
    View view;
    // Throws with this description if the layout has no lvRootCate view, since the field and the
    // click handler both depend on it.
    view = Utils.findRequiredView(source, R.id.lvRootCate, "field 'lvRootCate' and method 'onItemClickRootCategory'");
    target.lvRootCate = Utils.castView(view, R.id.lvRootCate, "field 'lvRootCate'", ListView.class);
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is passed; the row view and id are dropped.
        target.onItemClickRootCategory(position);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

/*
 * Fills SubCatActivity's header, list and search fields from the root view and sends list item
 * taps to onItemClickSubCategory. Each lookup throws, naming the field, when the view is missing
 * or of the wrong type.
 */
package com.jalnotia.quiz;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubCatActivity_ViewBinding implements Unbinder {

    public SubCatActivity_ViewBinding(final SubCatActivity target, View view) {

        target.tvHeaderTitle = Utils.findRequiredViewAsType(view, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.lvSubCate, "field 'lvSubCate' and method 'onItemClickSubCategory'");
        target.lvSubCate = Utils.castView(view2, R.id.lvSubCate, "field 'lvSubCate'", ListView.class);
        ((AdapterView) view2).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is passed on; the row view and id are ignored, and item taps
                // are not debounced.
                target.onItemClickSubCategory(position);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(view, R.id.etSearch, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}

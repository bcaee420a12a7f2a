/*
 * Backs a one-line list of categories; each row shows the item's toString, which is its name, and
 * setItems swaps the whole list.
 */
package com.jalnotia.quiz.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.jalnotia.quiz.model.Category;

import java.util.ArrayList;

/**
 * A list of categories, one name a row.
 */
public class RootCategoryAdapter extends ArrayAdapter<Category> {

    public RootCategoryAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void setItems(ArrayList<Category> items) {
        clear();
        addAll(items);
    }
}

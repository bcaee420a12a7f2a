/*
 * Reuses the one-line category rows and adds a name filter that ignores case. setList loads a
 * list, and filter rebuilds the rows from a full list that the caller keeps, because clear()
 * empties the adapter first.
 */
package com.jalnotia.quiz.adapter;

import android.content.Context;

import com.jalnotia.quiz.model.Category;

import java.util.ArrayList;

/**
 * Sub categories, with a filter on their names.
 */
public class SubCategoryAdapter extends RootCategoryAdapter {

    public SubCategoryAdapter(Context context) {
        super(context);
    }

    public void setList(ArrayList<Category> list) {
        setItems(list);
    }

    /**
     * Shows the items of the full list whose name holds the text, ignoring case. After an error
     * answer there is no list, and nothing shows.
     */
    public void filter(String text, ArrayList<Category> all) {
        clear();
        if (all == null) return;
        for (Category category : all) {
            // An empty text matches every name, so clearing the search brings the whole list back.
            if (category.name.toLowerCase().contains(text.toLowerCase())) {
                add(category);
            }
        }
    }
}

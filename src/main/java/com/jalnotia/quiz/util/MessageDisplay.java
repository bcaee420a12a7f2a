/*
 * Keeps the given context and shows each message through it as a short toast.
 */
package com.jalnotia.quiz.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message to the user as a toast.
 */
public class MessageDisplay {
    private final Context context;

    public MessageDisplay(Context context) {
        this.context = context;
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

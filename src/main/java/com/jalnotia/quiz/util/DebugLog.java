/*
 * Writes a debug-level line to the Android log under the given tag.
 */
package com.jalnotia.quiz.util;

import android.util.Log;

public class DebugLog {
    public static void log(String tag, String text) {
        Log.d(tag, text);
    }
}

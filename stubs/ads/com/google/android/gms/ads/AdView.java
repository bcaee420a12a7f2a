// Stand-in for Google's ad SDK, which is an ad service and not rebuilt here: an empty banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing, unlike the real AdView, which fetches an ad and shows it.
     */
    public void loadAd(AdRequest request) {
    }
}

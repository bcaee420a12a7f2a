// Stand-in for Google's ad SDK, which is an ad service and not rebuilt here: it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing, unlike the real MobileAds, which starts the ad SDK.
     */
    public static void initialize(Context context, String appId) {
    }
}

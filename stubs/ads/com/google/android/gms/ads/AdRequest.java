// Stand-in for Google's ad SDK, which is an ad service and not rebuilt here: it serves no ads.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

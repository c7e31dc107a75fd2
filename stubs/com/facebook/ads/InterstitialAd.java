// Stand-in for the Facebook ad SDK: nothing is loaded or shown, and no listener is called.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}

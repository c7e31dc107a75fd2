// Stand-in for the Facebook ad SDK: nothing is loaded or shown, and no listener is called.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

// Stand-in for the AdMob SDK: nothing is loaded or shown, and no listener is called.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}

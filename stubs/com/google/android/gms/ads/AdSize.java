// Stand-in for the AdMob SDK: nothing is loaded or shown, and no listener is called.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}

// Stand-in for the Facebook ad SDK: nothing is loaded or shown, and no listener is called.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}

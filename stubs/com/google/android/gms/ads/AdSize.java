// Stand-in for AdMob's AdSize (ad service, not served here): names the banner size only.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * AdMob also has more sizes and a width-and-height constructor.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}

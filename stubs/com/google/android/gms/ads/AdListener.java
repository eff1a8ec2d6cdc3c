// Stand-in for AdMob's AdListener (ad service, not served here): the stand-in ads never call it.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * AdMob's AdListener also has onAdLoaded and more callbacks; this has only onAdClosed.
     */
    public void onAdClosed() {
    }
}

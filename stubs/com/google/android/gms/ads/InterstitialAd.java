// Stand-in for AdMob's InterstitialAd (ad service, not served here): loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * The listener is dropped here, while AdMob keeps and calls it.
     */
    public void setAdListener(AdListener listener) {
    }
}

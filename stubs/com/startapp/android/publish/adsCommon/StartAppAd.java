// Stand-in for StartApp's StartAppAd (ad service, not served here): shows no splash and no ad.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * StartApp's version shows an exit ad; this one shows none.
     */
    public void onBackPressed() {
    }
}

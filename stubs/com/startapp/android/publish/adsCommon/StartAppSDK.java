// Stand-in for StartApp's StartAppSDK (ad service, not served here): init does nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {

    private StartAppSDK() {
    }

    public static void init(Context context, String accountId, String appId) {
    }
}

/*
 * Application class that installs MultiDex on the base context before passing that context to the
 * superclass.
 */
package com.dortaza.mind.simpackages2019;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class MultiDexClass extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        MultiDex.install(base);
        super.attachBaseContext(base);
    }
}

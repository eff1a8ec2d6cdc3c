// Stand-in for Android-Permissions' Permissions (not served here): calls onGranted when the
// permission is held, else asks for it through the Activity.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class Permissions {

    private Permissions() {
    }

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            handler.onGranted();
        } else {
            // The rationale is ignored and the result never reaches the handler, while the library
            // calls onGranted after a grant.
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 1);
        }
    }
}

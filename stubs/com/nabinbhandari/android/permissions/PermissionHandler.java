// Stand-in for Android-Permissions' PermissionHandler (not served here): told when the permission is held.
package com.nabinbhandari.android.permissions;

public abstract class PermissionHandler {

    /**
     * The library's onDenied callback is absent here.
     */
    public abstract void onGranted();
}

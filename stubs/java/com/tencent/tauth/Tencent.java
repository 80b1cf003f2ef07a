/*
 * Stand-in for the Tencent QQ SDK's com.tencent.tauth.Tencent (a sign-in/share service, not served here):
 * records whether the user has granted the privacy permission.
 */
package com.tencent.tauth;

public class Tencent {

    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static boolean isPermissionGranted() {
        return permissionGranted;
    }
}

package com.weltevia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and asks for runtime permissions; the answer arrives in the activity's
 * onRequestPermissionsResult with the given request code.
 */
public class EasyPermissionUtils {

    public static boolean checkPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the rationale first when the user has already refused once.
     */
    public static void requireSomePermission(Activity activity, String rationale, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                ToastManager.showToast(rationale);
                break;
            }
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

package com.cyrebex.android.utiles.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHandler {

    /**
     * The result reaches the activity's onRequestPermissionsResult with this code. It is never
     * forwarded to OnPermissionResponse.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    public interface OnPermissionResponse {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * A granted permission answers onPermissionGranted at once. Otherwise the system request is
     * started and onPermissionDenied answers for now; the caller asks again later (QRCodeFragment
     * does so when its permission layout is tapped).
     */
    public void checkPermission(Activity activity, String permission, OnPermissionResponse response) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            response.onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST_CODE);
            // This reports denied while the system dialog may still be open, so it means "not
            // granted yet", not a refusal.
            response.onPermissionDenied();
        }
    }
}

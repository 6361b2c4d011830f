package com.cyrebex.android.utiles.helper;

import android.content.Context;
import android.content.pm.PackageManager;

public class Versioning {

    /**
     * The installed versionName, or "" if the package cannot be found.
     */
    public static String getVersion(Context context) {
        try {
            // versionName itself can be null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}

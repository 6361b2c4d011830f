package com.cyrebex.android.utiles.helper;

import android.os.Build;

import java.io.File;

public class RootCheck {

    /**
     * Rooted when the build is signed with test keys, or an su binary sits in one of the usual
     * system paths.
     */
    public static boolean isDeviceRooted() {
        String buildTags = Build.TAGS;
        // Build.TAGS can be null, hence the null check.
        if (buildTags != null && buildTags.contains("test-keys"))
            return true;

        String[] paths = {"/sbin/su", "/system/bin/su", "/system/xbin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};
        for (String path : paths) {
            // Only existence is checked; the file is never run.
            if (new File(path).exists())
                return true;
        }
        return false;
    }
}

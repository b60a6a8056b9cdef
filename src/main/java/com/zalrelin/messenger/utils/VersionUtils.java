/*
 * Compares the device's API level with a minimum, inclusively; isSdkAtLeast(26) is true on API 26
 * and above.
 */
package com.zalrelin.messenger.utils;

import android.os.Build;

public class VersionUtils {
    public static boolean isSdkAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }
}

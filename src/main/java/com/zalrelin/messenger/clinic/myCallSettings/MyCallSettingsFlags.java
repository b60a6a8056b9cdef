/*
 * isEnabled returns true on every call, with no condition.
 */
package com.zalrelin.messenger.clinic.myCallSettings;

public final class MyCallSettingsFlags {

    public static boolean isEnabled() {
        return true;
    }
}

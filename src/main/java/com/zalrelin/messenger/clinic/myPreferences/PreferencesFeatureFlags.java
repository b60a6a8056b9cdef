/*
 * Reports the preferences feature as on; isEnabled always returns true.
 */
package com.zalrelin.messenger.clinic.myPreferences;

public final class PreferencesFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

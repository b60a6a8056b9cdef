package com.zalrelin.messenger.dialpad.networkPreference;

/**
 * isEnabled returns true unconditionally; it reads no configuration.
 */
public final class NetworkPreferenceFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

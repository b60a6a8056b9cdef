package com.zalrelin.messenger.dialpad;

/**
 * Like DialpadFeatureFlags, isEnabled always returns true and reads no configuration.
 */
public final class DialpadFeatureFlagsAlt {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * Holds one flag check, isEnabled, which always returns true.
 */
package com.zalrelin.messenger.ui;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

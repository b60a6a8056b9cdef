/*
 * Reports a feature as on; isEnabled returns true unconditionally.
 */
package com.zalrelin.messenger.ui;

public final class FeatureFlags2 {
    public static boolean isEnabled() {
        return true;
    }
}

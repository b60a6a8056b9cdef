/*
 * Reports the status feature as on: isEnabled always returns true.
 */
package com.zalrelin.messenger.status;

public final class StatusFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * Reports the phone tree feature as on, since isEnabled always returns true.
 */
package com.zalrelin.messenger.phoneTree;

public final class PhoneTreeFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

package com.zalrelin.messenger.dialpad;

/**
 * isEnabled unconditionally returns true, so every caller takes the enabled path.
 */
public final class DialpadFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * Exposes a static check that always reports the composer as enabled.
 */
package com.zalrelin.messenger.composer;

public final class ComposerFeatureFlags {
    public static boolean isComposerEnabled() {
        return true;
    }
}

/*
 * isEnabled returns true on every call, so this flag is always on.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override;

public final class OverrideAutoReplyFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

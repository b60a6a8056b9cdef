/*
 * isEnabled reports the feature as on; it returns true on every call.
 */
package com.zalrelin.messenger.normeMex.autoReply.view;

public final class AutoReplyFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

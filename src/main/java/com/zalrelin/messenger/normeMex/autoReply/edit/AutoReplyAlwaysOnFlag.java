/*
 * Feature switch that is hard-wired on: isEnabled returns true unconditionally.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit;

public final class AutoReplyAlwaysOnFlag {
    public static boolean isEnabled() {
        return true;
    }
}

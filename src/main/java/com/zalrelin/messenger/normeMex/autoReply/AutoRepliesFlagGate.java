/*
 * Static gate whose isEnabled check unconditionally returns true.
 */
package com.zalrelin.messenger.normeMex.autoReply;

public final class AutoRepliesFlagGate {
    public static boolean isEnabled() {
        return true;
    }
}

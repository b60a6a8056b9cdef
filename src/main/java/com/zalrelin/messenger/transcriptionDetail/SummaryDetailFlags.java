/*
 * Feature switch for summary detail; isEnabled always returns true.
 */
package com.zalrelin.messenger.transcriptionDetail;

public final class SummaryDetailFlags {
    public static boolean isEnabled() {
        return true;
    }
}

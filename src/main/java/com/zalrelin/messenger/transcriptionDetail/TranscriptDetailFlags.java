/*
 * Feature switch for transcript detail; isEnabled always returns true.
 */
package com.zalrelin.messenger.transcriptionDetail;

public final class TranscriptDetailFlags {
    public static boolean isEnabled() {
        return true;
    }
}

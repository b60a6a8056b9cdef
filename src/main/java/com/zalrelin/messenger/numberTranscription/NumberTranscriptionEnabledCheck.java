/*
 * isEnabled takes no input and always returns true.
 */
package com.zalrelin.messenger.numberTranscription;

public final class NumberTranscriptionEnabledCheck {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * isEnabled takes no input and always returns true.
 */
package com.zalrelin.messenger.numberBlocking;

public final class NumberBlockingEnabledCheck {
    public static boolean isEnabled() {
        return true;
    }
}

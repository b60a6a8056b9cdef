/*
 * Reports the phone system feature as on: isEnabled always returns true.
 */
package com.zalrelin.messenger.manageNumbers.phoneSystem;

public final class PhoneSystemFeatures {
    public static boolean isEnabled() {
        return true;
    }
}

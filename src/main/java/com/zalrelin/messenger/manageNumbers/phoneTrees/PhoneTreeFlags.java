/*
 * Feature switch: isPhoneTreeEnabled returns true unconditionally.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees;

public final class PhoneTreeFlags {
    public static boolean isPhoneTreeEnabled() {
        return true;
    }

}

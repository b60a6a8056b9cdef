/*
 * isEnabled returns true unconditionally.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones;

public final class MobilePhonesFlags {

    public static boolean isEnabled() {
        return true;
    }
}

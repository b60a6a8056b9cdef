/*
 * Static gate whose isEnabled check unconditionally returns true.
 */
package com.zalrelin.messenger.accountManagement;

public final class AccountRolloutGate {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * isEnabled has no condition and always returns true.
 */
package com.zalrelin.messenger.contacts.invitePatient;

public final class InvitePatientFlags {
    public static boolean isEnabled() {
        return true;
    }
}

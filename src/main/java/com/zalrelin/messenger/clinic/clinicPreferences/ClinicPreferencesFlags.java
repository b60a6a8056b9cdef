/*
 * isEnabled returns true on every call and takes no input.
 */
package com.zalrelin.messenger.clinic.clinicPreferences;

public final class ClinicPreferencesFlags {

    public static boolean isEnabled() {
        return true;
    }
}

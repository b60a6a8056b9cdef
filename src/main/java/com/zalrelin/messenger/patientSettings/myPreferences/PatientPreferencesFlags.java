/*
 * Feature switch whose check always reports the preferences feature as enabled.
 */
package com.zalrelin.messenger.patientSettings.myPreferences;

public final class PatientPreferencesFlags {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * Holds a mutable static string equal to ClinicPreferencesClassNames.className.
 */
package com.zalrelin.messenger.clinic.clinicPreferences;

public final class ClinicPreferencesLookupNames {
    public static String className = "com.zalrelin.messenger.clinic.clinicPreferences.t";
}

/*
 * Holds a public, non-final static string naming a class in this package.
 */
package com.zalrelin.messenger.clinic.clinicPreferences;

public final class ClinicPreferencesClassNames {
    public static String className = "com.zalrelin.messenger.clinic.clinicPreferences.t";
}

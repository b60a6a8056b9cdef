/*
 * Holds the preferences ViewModel class name as a mutable string.
 */
package com.zalrelin.messenger.patientSettings.myPreferences;

public final class PatientPreferencesViewModelAlias {
    public static String viewModelClassName = "com.zalrelin.messenger.patientSettings.myPreferences.ViewModel";
}

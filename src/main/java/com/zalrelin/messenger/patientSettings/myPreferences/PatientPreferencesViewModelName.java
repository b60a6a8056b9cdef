/*
 * Holds the same preferences ViewModel class name as the alias.
 */
package com.zalrelin.messenger.patientSettings.myPreferences;

public final class PatientPreferencesViewModelName {
    public static String viewModelClassName = "com.zalrelin.messenger.patientSettings.myPreferences.ViewModel";
}

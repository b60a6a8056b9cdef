/*
 * Holds the same ViewModel class name string as PreferencesViewModelClassName.
 */
package com.zalrelin.messenger.clinic.myPreferences;

public final class PreferencesViewModelLookupName {
    public static String viewModelClassName = "com.zalrelin.messenger.clinic.myPreferences.ViewModel";
}

/*
 * Exposes the myPreferences package ViewModel class name as a non-final static string.
 */
package com.zalrelin.messenger.clinic.myPreferences;

public final class PreferencesViewModelClassName {
    public static String viewModelClassName = "com.zalrelin.messenger.clinic.myPreferences.ViewModel";
}

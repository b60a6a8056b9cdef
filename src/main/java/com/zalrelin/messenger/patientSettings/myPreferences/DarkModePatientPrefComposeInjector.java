/*
 * Injection entry point that fills a DarkModePatientPrefCompose fragment's members.
 */
package com.zalrelin.messenger.patientSettings.myPreferences;

public interface DarkModePatientPrefComposeInjector {
    void inject(DarkModePatientPrefCompose darkModePatientPrefCompose);
}

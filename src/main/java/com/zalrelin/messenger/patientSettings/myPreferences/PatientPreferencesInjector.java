/*
 * Injection entry point that fills a PatientPreferences fragment's members.
 */
package com.zalrelin.messenger.patientSettings.myPreferences;

public interface PatientPreferencesInjector {
    void inject(PatientPreferences patientPreferences);
}

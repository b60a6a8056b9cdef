/*
 * Injection entry point that fills an AboutMePatient fragment's members.
 */
package com.zalrelin.messenger.patientSettings.aboutMe;

public interface AboutMePatientInjector {
    void inject(AboutMePatient aboutMePatient);
}

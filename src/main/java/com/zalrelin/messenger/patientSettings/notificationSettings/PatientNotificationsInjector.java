/*
 * Entry point that the notifications fragment base casts its component to for injection.
 */
package com.zalrelin.messenger.patientSettings.notificationSettings;

public interface PatientNotificationsInjector {
    void injectFragment(PatientNotificationsFragmentCompose patientNotificationsFragmentCompose);
}

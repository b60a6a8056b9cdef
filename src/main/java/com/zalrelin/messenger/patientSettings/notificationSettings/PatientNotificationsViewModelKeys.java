/*
 * Holds a non-final static string naming a ViewModel class by its full name.
 */
package com.zalrelin.messenger.patientSettings.notificationSettings;

public final class PatientNotificationsViewModelKeys {

    public static String viewModelClassName = "com.zalrelin.messenger.patientSettings.notificationSettings.ViewModel";
}

/*
 * Holds the same non-final static class-name string as PatientNotificationsViewModelKeys, under
 * another holder.
 */
package com.zalrelin.messenger.patientSettings.notificationSettings;

public final class PatientNotificationsViewModelNames {

    public static String viewModelClassName = "com.zalrelin.messenger.patientSettings.notificationSettings.ViewModel";
}

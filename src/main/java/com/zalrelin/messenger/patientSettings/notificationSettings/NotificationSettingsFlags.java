/*
 * Feature switch for notification settings; isEnabled unconditionally returns true.
 */
package com.zalrelin.messenger.patientSettings.notificationSettings;

public final class NotificationSettingsFlags {

    public static boolean isEnabled() {
        return true;
    }
}

/*
 * isEnabled takes no input and always returns true.
 */
package com.zalrelin.messenger.notificationSettings;

public final class NotificationSettingsEnabledCheck {
    public static boolean isEnabled() {
        return true;
    }
}

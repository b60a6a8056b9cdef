/*
 * Called at most once per instance by Hilt_NotificationSettingsFragmentCompose to inject it.
 */
package com.zalrelin.messenger.notificationSettings;

public interface NotificationSettingsInjector {
    void injectNotificationSettingsFragment(NotificationSettingsFragmentCompose notificationSettingsFragmentCompose);
}

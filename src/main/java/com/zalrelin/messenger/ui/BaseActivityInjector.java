/*
 * Declares member injection for NotificationSettingsActivity, called from
 * InjectedNetworkActivity.injectOnce.
 */
package com.zalrelin.messenger.ui;

public interface BaseActivityInjector {
    void injectMembers(NotificationSettingsActivity notificationSettingsActivity);
}

/*
 * Holds one fully qualified class name in a mutable static field.
 */
package com.zalrelin.messenger.notificationSettings;

public final class NotificationSettingsClassName {
    public static String targetClassName = "com.zalrelin.messenger.notificationSettings.j0";
}

/*
 * Mutable static field holding the same class name as NotificationSettingsClassName.
 */
package com.zalrelin.messenger.notificationSettings;

public final class NotificationSettingsClassNameAlt {
    public static String targetClassName = "com.zalrelin.messenger.notificationSettings.j0";
}

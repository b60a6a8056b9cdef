package com.zalrelin.messenger.notification;

/**
 * Holds no members; only the type itself is present.
 */
public final class NotificationDefaults {
}

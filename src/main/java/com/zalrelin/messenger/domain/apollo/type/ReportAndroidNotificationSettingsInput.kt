/*
 * Bundles a snapshot of Android notification state: app-wide bubble and notification flags,
 * overall importance, and the settings of each channel group and channel.
 */
package com.zalrelin.messenger.domain.apollo.type

/**
 * Every field is required and has no default, so callers must supply all eight values, though
 * either list may be empty.
 */
data class ReportAndroidNotificationSettingsInput(
    val areBubblesAllowed: Boolean,
    val areBubblesEnabled: Boolean,
    val areNotificationsEnabled: Boolean,
    val areNotificationsPaused: Boolean,
    val bubblePreference: AndroidNotificationChannelBubblePreference,
    val importance: AndroidNotificationImportance,
    val notificationChannelGroups: List<AndroidNotificationChannelGroupSettingsInput>,
    val notificationChannels: List<AndroidNotificationChannelSettingsInput>,
)

/*
 * Carries a snapshot of iOS push-notification state as an Apollo input value: authorization
 * status, alert style, preview mode and a per-feature setting for each delivery channel.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * The direct-message, scheduled-delivery and time-sensitive settings default to Optional.Absent,
 * so Apollo leaves them out of the input entirely. Wrapping a value in Optional.Present sends it,
 * and Optional.Present(null) sends an explicit null.
 */
data class ReportIOSPushNotificationSettingsInput(
    val alertSetting: IOSPushNotificationSetting,
    val alertStyle: IOSPushNotificationAlertStyle,
    val announcementSetting: IOSPushNotificationSetting,
    val authorizationStatus: IOSPushNotificationAuthorizationStatus,
    val badgeSetting: IOSPushNotificationSetting,
    val carPlaySetting: IOSPushNotificationSetting,
    val criticalAlertSetting: IOSPushNotificationSetting,
    val directMessagesSetting: Optional<IOSPushNotificationSetting?> = Optional.Absent,
    val lockScreenSetting: IOSPushNotificationSetting,
    val notificationCenterSetting: IOSPushNotificationSetting,
    val scheduledDeliverySetting: Optional<IOSPushNotificationSetting?> = Optional.Absent,
    val showPreviewsSetting: IOSPushNotificationPreviewSetting,
    val soundSetting: IOSPushNotificationSetting,
    val timeSensitiveSetting: Optional<IOSPushNotificationSetting?> = Optional.Absent,
)

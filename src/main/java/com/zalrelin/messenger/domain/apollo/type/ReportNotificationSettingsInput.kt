/*
 * Holds an organization ID and per-platform push settings; platforms left as Optional.Absent are
 * omitted from the request.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class ReportNotificationSettingsInput(
  val androidSettings: Optional<ReportAndroidNotificationSettingsInput?> = Optional.Absent,
  val iOSSettings: Optional<ReportIOSPushNotificationSettingsInput?> = Optional.Absent,
  val organizationID: String,
)

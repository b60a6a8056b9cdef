package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The enumerated values of iOS push notification preview setting.
 */
enum class IOSPushNotificationPreviewSetting(
  val rawValue: String
) {
  WHEN_AUTHENTICATED("WHEN_AUTHENTICATED"),
  NEVER("NEVER"),
  ALWAYS("ALWAYS"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("IOSPushNotificationPreviewSetting", listOf("WHEN_AUTHENTICATED", "NEVER", "ALWAYS"))

    /**
     * Order follows declaration order, and the client-only UNKNOWN__ is excluded.
     */
    fun knownValues(): Array<IOSPushNotificationPreviewSetting> = arrayOf(WHEN_AUTHENTICATED, NEVER, ALWAYS)

    /**
     * Unrecognised strings yield UNKNOWN__. The literal "UNKNOWN__" also matches that constant
     * directly, so it round-trips.
     */
    fun safeValueOf(rawValue: String): IOSPushNotificationPreviewSetting = values().find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}

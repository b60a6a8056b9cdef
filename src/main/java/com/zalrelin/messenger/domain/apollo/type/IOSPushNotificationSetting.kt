package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The enumerated values of iOS push notification setting.
 */
enum class IOSPushNotificationSetting(
  val rawValue: String
) {
  NOT_SUPPORTED("NOT_SUPPORTED"),
  DISABLED("DISABLED"),
  ENABLED("ENABLED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema list omits UNKNOWN__, matching knownValues().
     */
    val type: EnumType = EnumType("IOSPushNotificationSetting", listOf("NOT_SUPPORTED", "DISABLED", "ENABLED"))

    fun knownValues(): Array<IOSPushNotificationSetting> = arrayOf(NOT_SUPPORTED, DISABLED, ENABLED)

    /**
     * Each call scans every constant linearly; an unmatched raw value yields UNKNOWN__ rather than
     * an exception.
     */
    fun safeValueOf(rawValue: String): IOSPushNotificationSetting = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

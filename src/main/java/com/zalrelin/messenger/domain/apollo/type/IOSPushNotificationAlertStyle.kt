package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The enumerated values of iOS push notification alert style.
 */
enum class IOSPushNotificationAlertStyle(
  val rawValue: String
) {
  NONE("NONE"),
  BANNER("BANNER"),
  ALERT("ALERT"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("IOSPushNotificationAlertStyle", listOf("NONE", "BANNER", "ALERT"))

    /**
     * UNKNOWN__ is left out, so callers iterating known values never see the fallback.
     */
    fun knownValues(): Array<IOSPushNotificationAlertStyle> = arrayOf(NONE, BANNER, ALERT)

    /**
     * Any raw value not listed above, such as one added on the server later, maps to UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String): IOSPushNotificationAlertStyle = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

/*
 * Maps iOS push notification authorization status strings to enum constants. UNKNOWN__ covers any
 * string the enum does not list, so lookup of an unlisted value returns a constant instead of
 * throwing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The enumerated values of iOS push notification authorization status.
 */
enum class IOSPushNotificationAuthorizationStatus(
  val rawValue: String
) {
  NOT_DETERMINED("NOT_DETERMINED"),
  DENIED("DENIED"),
  AUTHORIZED("AUTHORIZED"),
  PROVISIONAL("PROVISIONAL"),
  EPHEMERAL("EPHEMERAL"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("IOSPushNotificationAuthorizationStatus", listOf("NOT_DETERMINED", "DENIED", "AUTHORIZED", "PROVISIONAL",
        "EPHEMERAL"))

    fun knownValues(): Array<IOSPushNotificationAuthorizationStatus> = arrayOf(NOT_DETERMINED, DENIED, AUTHORIZED,
        PROVISIONAL, EPHEMERAL)

    /**
     * Matches rawValue exactly and case-sensitively: "DENIED" returns DENIED, while "denied" or
     * any unlisted string returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): IOSPushNotificationAuthorizationStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

/*
 * Mirrors the GraphQL enum ScheduleMessageErrorCode, which has a single known value; any other
 * server string becomes UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ScheduleMessageErrorCode(
  val rawValue: String
) {
  SCHEDULED_MESSAGE_ERROR("SCHEDULED_MESSAGE_ERROR"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ScheduleMessageErrorCode",
        listOf("SCHEDULED_MESSAGE_ERROR"))

    fun knownValues(): Array<ScheduleMessageErrorCode> {
      return arrayOf(SCHEDULED_MESSAGE_ERROR)
    }

    /**
     * Compares rawValue against every constant, so "SCHEDULED_MESSAGE_ERROR" returns that constant
     * and any new server code returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ScheduleMessageErrorCode {
      return ScheduleMessageErrorCode.values().firstOrNull {
        it.rawValue == rawValue
      } ?: UNKNOWN__
    }
  }
}

/*
 * Maps the GraphQL enum SchedulableResourceAttribute to Kotlin constants, keeping each server
 * string in rawValue and falling back to UNKNOWN__ for strings it does not recognise.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class SchedulableResourceAttribute(
  val rawValue: String
) {
  TRIGGERED_MESSAGE_GROUP("TRIGGERED_MESSAGE_GROUP"),
  WORKFLOW("WORKFLOW"),
  SEND_ALL_CALLS_TO_VOICEMAIL("SEND_ALL_CALLS_TO_VOICEMAIL"),
  PHONE_TREE("PHONE_TREE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema type and knownValues list only the four real values, leaving out the client-side
     * UNKNOWN__.
     */
    val type: EnumType = EnumType("SchedulableResourceAttribute",
        listOf("TRIGGERED_MESSAGE_GROUP", "WORKFLOW", "SEND_ALL_CALLS_TO_VOICEMAIL", "PHONE_TREE"))

    fun knownValues(): Array<SchedulableResourceAttribute> {
      return arrayOf(TRIGGERED_MESSAGE_GROUP, WORKFLOW, SEND_ALL_CALLS_TO_VOICEMAIL, PHONE_TREE)
    }

    /**
     * Scans every constant by rawValue, so "WORKFLOW" yields WORKFLOW and an unrecognised string
     * yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SchedulableResourceAttribute {
      return SchedulableResourceAttribute.values().firstOrNull {
        it.rawValue == rawValue
      } ?: UNKNOWN__
    }
  }
}

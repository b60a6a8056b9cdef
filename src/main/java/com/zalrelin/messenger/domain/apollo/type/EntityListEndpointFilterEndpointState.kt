/*
 * Lists endpoint states for an entity list filter, each holding its raw string. An UNKNOWN__
 * constant serves as the fallback for unrecognised strings.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class EntityListEndpointFilterEndpointState(
  val rawValue: String,
) {
  HAS_PHONE_NUMBER("HAS_PHONE_NUMBER"),
  HAS_EMAIL("HAS_EMAIL"),
  HAS_FAX("HAS_FAX"),
  CAN_SECURE_MESSAGE("CAN_SECURE_MESSAGE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Only the four known raw values are listed here, so UNKNOWN__ stays out, as in knownValues().
     */
    val type: EnumType =
      EnumType(
        "EntityListEndpointFilterEndpointState",
        listOf(
          "HAS_PHONE_NUMBER",
          "HAS_EMAIL",
          "HAS_FAX",
          "CAN_SECURE_MESSAGE",
        ),
      )

    // All values except UNKNOWN__
    fun knownValues(): Array<EntityListEndpointFilterEndpointState> = arrayOf(
      HAS_PHONE_NUMBER,
      HAS_EMAIL,
      HAS_FAX,
      CAN_SECURE_MESSAGE,
    )

    /**
     * Matches rawValue exactly and is case-sensitive, so "has_email" gives UNKNOWN__ rather than
     * throwing.
     */
    fun safeValueOf(rawValue: String):
        EntityListEndpointFilterEndpointState = EntityListEndpointFilterEndpointState.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

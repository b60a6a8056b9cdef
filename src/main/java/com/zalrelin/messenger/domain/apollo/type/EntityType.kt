/*
 * Represents the four entity kinds from the GraphQL schema plus UNKNOWN__ for strings that match
 * none of them.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class EntityType(
  val rawValue: String,
) {
  GROUP("GROUP"),
  PATIENT("PATIENT"),
  PHONE("PHONE"),
  PROVIDER("PROVIDER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "EntityType",
      listOf("GROUP", "PATIENT", "PHONE", "PROVIDER"))

    fun knownValues(): Array<EntityType> = arrayOf(
      GROUP, PATIENT, PHONE, PROVIDER)

    /**
     * Unlike valueOf this never throws: "PATIENT" gives PATIENT, while "CLINIC" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EntityType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}

/*
 * Maps the schema's EntityCategory strings to enum constants, and UNKNOWN__ catches any string
 * that matches none of the four schema values.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class EntityCategory(val rawValue: String) {
  OTHER("OTHER"),
  PATIENT("PATIENT"),
  PROFESSIONAL("PROFESSIONAL"),
  CLINIC("CLINIC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EntityCategory", listOf("OTHER", "PATIENT", "PROFESSIONAL",
        "CLINIC"))

    fun knownValues(): Array<EntityCategory> = arrayOf(
      OTHER,
      PATIENT,
      PROFESSIONAL,
      CLINIC
    )

    /**
     * Scans every constant, UNKNOWN__ included, by exact match: "CLINIC" gives CLINIC, while
     * "clinic" and "UNKNOWN__" both give UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EntityCategory {
      val value = values().find { it.rawValue == rawValue }
      if (value == null) {
        return UNKNOWN__
      } else {
        return value
      }
    }
  }
}

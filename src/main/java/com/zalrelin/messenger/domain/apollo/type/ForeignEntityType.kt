/*
 * Enumerates the foreign entity kinds PATIENT and ORGANIZATION by raw string, falling back to
 * UNKNOWN__ for other strings.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ForeignEntityType(val rawValue: String) {
  PATIENT("PATIENT"),
  ORGANIZATION("ORGANIZATION"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "ForeignEntityType",
      listOf("PATIENT", "ORGANIZATION")
    )

    fun knownValues(): Array<ForeignEntityType> = arrayOf(
        PATIENT,
        ORGANIZATION)

    /**
     * For example, "PATIENT" gives PATIENT, while "Patient" gives UNKNOWN__ because the comparison
     * is case-sensitive.
     */
    fun safeValueOf(rawValue: String): ForeignEntityType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}

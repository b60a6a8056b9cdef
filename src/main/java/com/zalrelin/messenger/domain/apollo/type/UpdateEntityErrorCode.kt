/*
 * Converts raw error-code strings from entity updates into enum constants, with UNKNOWN__ as the
 * fallback that neither the schema EnumType nor knownValues() includes.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Possible response codes for updating an entity.
 */
enum class UpdateEntityErrorCode(val rawValue: String) {
  INVALID_CONTACT("INVALID_CONTACT"),
  INVALID_INPUT("INVALID_INPUT"),
  NOT_ALLOWED("NOT_ALLOWED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType(
      "UpdateEntityErrorCode",
      listOf(
        "INVALID_CONTACT",
        "INVALID_INPUT",
        "NOT_ALLOWED"
      )
    )

    fun knownValues(): Array<UpdateEntityErrorCode> {
      return arrayOf(
        INVALID_CONTACT,
        INVALID_INPUT,
        NOT_ALLOWED,
      )
    }

    fun safeValueOf(rawValue: String): UpdateEntityErrorCode {
      // The search covers every constant, UNKNOWN__ included, so both the literal "UNKNOWN__" and
      // any string matching no other rawValue return UNKNOWN__.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}

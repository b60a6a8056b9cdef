/*
 * Turns raw create-entity error strings into enum values, with UNKNOWN__ catching any string that
 * is not declared.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CreateEntityErrorCode(
  val rawValue: String,
) {
  NOT_FOUND("NOT_FOUND"),
  INVALID_INPUT("INVALID_INPUT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Only NOT_FOUND and INVALID_INPUT are listed here; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType("CreateEntityErrorCode", listOf("NOT_FOUND", "INVALID_INPUT"))

    fun knownValues(): Array<CreateEntityErrorCode> = arrayOf(NOT_FOUND, INVALID_INPUT)

    /**
     * The match is exact and case-sensitive, so safeValueOf("not_found") returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CreateEntityErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

/*
 * Turns entity deletion error code strings into enum constants and keeps each GraphQL string in
 * rawValue. Unmatched codes fall back to UNKNOWN__, which type and knownValues both omit.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class DeleteEntityErrorCode(
  val rawValue: String
) {
  NOT_FOUND("NOT_FOUND"),
  NOT_ALLOWED("NOT_ALLOWED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DeleteEntityErrorCode", listOf("NOT_FOUND", "NOT_ALLOWED"))

    fun knownValues(): Array<DeleteEntityErrorCode> = arrayOf(
      DeleteEntityErrorCode.NOT_FOUND,
      DeleteEntityErrorCode.NOT_ALLOWED
    )

    /**
     * Searches every constant, so "NOT_ALLOWED" gives NOT_ALLOWED and "FORBIDDEN" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeleteEntityErrorCode = DeleteEntityErrorCode.values().find {
        it.rawValue == rawValue } ?: DeleteEntityErrorCode.UNKNOWN__
  }
}

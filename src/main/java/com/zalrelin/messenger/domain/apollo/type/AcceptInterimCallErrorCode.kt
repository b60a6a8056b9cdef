/*
 * Maps the GraphQL enum AcceptInterimCallErrorCode onto Kotlin constants, and safeValueOf turns a
 * raw string into its constant, falling back to UNKNOWN__ for any string that matches no entry.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

import kotlin.collections.listOf

enum class AcceptInterimCallErrorCode(val rawValue: String) {
  CALL_NOT_ACTIVE("CALL_NOT_ACTIVE"),
  ACCEPT_CALL_NOT_ACTIVE("ACCEPT_CALL_NOT_ACTIVE"),
  /**
   * UNKNOWN__ is left out of both type and knownValues, so it stands only for raw strings outside
   * the schema list.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AcceptInterimCallErrorCode", listOf(
        "CALL_NOT_ACTIVE",
        "ACCEPT_CALL_NOT_ACTIVE"
    ))

    fun knownValues(): Array<AcceptInterimCallErrorCode> = arrayOf(
        CALL_NOT_ACTIVE,
        ACCEPT_CALL_NOT_ACTIVE,
    )

    fun safeValueOf(rawValue: String): AcceptInterimCallErrorCode = AcceptInterimCallErrorCode.entries.firstOrNull { it.rawValue == rawValue }  ?: UNKNOWN__
  }
}

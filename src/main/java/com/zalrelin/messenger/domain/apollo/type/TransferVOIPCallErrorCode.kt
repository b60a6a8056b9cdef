/*
 * Represents the four error codes a call transfer can report, plus UNKNOWN__ for any code this
 * enum does not list.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class TransferVOIPCallErrorCode(val rawValue: String) {
  ALREADY_TRANSFERRED("ALREADY_TRANSFERRED"),
  CALL_NOT_ACTIVE("CALL_NOT_ACTIVE"),
  INVALID_TRANSFER_NUMBER("INVALID_TRANSFER_NUMBER"),
  INTERIM_CALL_IN_PROGRESS("INTERIM_CALL_IN_PROGRESS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only schema names; UNKNOWN__ exists only in Kotlin, so a new constant needs adding
     * here and in knownValues.
     */
    val type: EnumType = EnumType("TransferVOIPCallErrorCode", listOf("ALREADY_TRANSFERRED", "CALL_NOT_ACTIVE",
        "INVALID_TRANSFER_NUMBER", "INTERIM_CALL_IN_PROGRESS"))

    fun knownValues(): Array<TransferVOIPCallErrorCode> = arrayOf(
      ALREADY_TRANSFERRED,
      CALL_NOT_ACTIVE,
      INVALID_TRANSFER_NUMBER,
      INTERIM_CALL_IN_PROGRESS,
    )

    /**
     * Because values() includes UNKNOWN__, the literal string "UNKNOWN__" also maps to it.
     */
    fun safeValueOf(rawValue: String): TransferVOIPCallErrorCode = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}

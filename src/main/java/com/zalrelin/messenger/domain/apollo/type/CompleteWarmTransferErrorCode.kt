/*
 * Maps warm-transfer completion error strings to enum entries and uses UNKNOWN__ for strings it
 * does not know, so lookups never throw.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CompleteWarmTransferErrorCode(
  val rawValue: String,
) {
  CALL_NOT_ACTIVE("CALL_NOT_ACTIVE"),
  CALLEE_NOT_ACTIVE("CALLEE_NOT_ACTIVE"),
  CALLER_NOT_ACTIVE("CALLER_NOT_ACTIVE"),
  NOT_INITIATED("NOT_INITIATED"),
  NOT_ALLOWED("NOT_ALLOWED"),
  TRANSFER_CALL_NOT_ACTIVE("TRANSFER_CALL_NOT_ACTIVE"),
  /**
   * Returned by safeValueOf for unrecognized raw values.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Holds the same six raw values that knownValues returns, and UNKNOWN__ is not among them.
     */
    val type: EnumType = EnumType("CompleteWarmTransferErrorCode", listOf("CALL_NOT_ACTIVE", "CALLEE_NOT_ACTIVE", "CALLER_NOT_ACTIVE", "NOT_INITIATED", "NOT_ALLOWED", "TRANSFER_CALL_NOT_ACTIVE"))

    /**
     * All known values, excluding UNKNOWN__.
     */
    fun knownValues(): Array<CompleteWarmTransferErrorCode> = arrayOf(CALL_NOT_ACTIVE, CALLEE_NOT_ACTIVE, CALLER_NOT_ACTIVE, NOT_INITIATED, NOT_ALLOWED, TRANSFER_CALL_NOT_ACTIVE)

    /**
     * Scans knownValues in order, so "NOT_ALLOWED" yields NOT_ALLOWED and "TIMEOUT" yields
     * UNKNOWN__; an entry added to the enum but not to knownValues would also come back as
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CompleteWarmTransferErrorCode = knownValues().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

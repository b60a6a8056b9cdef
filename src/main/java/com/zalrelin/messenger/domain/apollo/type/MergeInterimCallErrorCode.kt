/*
 * Maps the MergeInterimCallErrorCode schema enum to Kotlin, keeping its three schema values in
 * type and knownValues() and adding UNKNOWN__ for anything else.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

@Suppress("unused")
enum class MergeInterimCallErrorCode(val rawValue: String) {
  MERGE_CALL_NOT_ACTIVE("MERGE_CALL_NOT_ACTIVE"),
  CALL_NOT_ACTIVE("CALL_NOT_ACTIVE"),
  NOT_ALLOWED("NOT_ALLOWED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("MergeInterimCallErrorCode", listOf(
      "MERGE_CALL_NOT_ACTIVE",
      "CALL_NOT_ACTIVE",
      "NOT_ALLOWED"
    ))
    fun knownValues(): Array<MergeInterimCallErrorCode> = arrayOf(MERGE_CALL_NOT_ACTIVE, CALL_NOT_ACTIVE, NOT_ALLOWED)
    // Unrecognised raw values map to UNKNOWN__
    fun safeValueOf(rawValue: String): MergeInterimCallErrorCode = values().find { 
      it.rawValue == rawValue
     } ?: UNKNOWN__
  }
}

package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Error codes for dialing an interim call, keyed by the raw server string.
 */
enum class DialInterimCallErrorCode(
  val rawValue: String
) {
  INVALID_NUMBER("INVALID_NUMBER"),
  INTERIM_CALL_IN_PROGRESS("INTERIM_CALL_IN_PROGRESS"),
  CALL_NOT_ACTIVE("CALL_NOT_ACTIVE"),
  /**
   * Used for catching any unknown enum value.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The EnumType for DialInterimCallErrorCode
     */
    val type: EnumType = EnumType("DialInterimCallErrorCode", listOf("INVALID_NUMBER", "INTERIM_CALL_IN_PROGRESS",
        "CALL_NOT_ACTIVE"))

  /**
     * Creates an instance of DialInterimCallErrorCode from a rawValue, or fallback to [UNKNOWN__] if the rawValue is unknown.
     */
    fun safeValueOf(rawValue: String): DialInterimCallErrorCode = values().firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * @return all the enum values except [UNKNOWN__].
     */
    fun knownValues(): Array<DialInterimCallErrorCode> = arrayOf(
          INVALID_NUMBER,
          INTERIM_CALL_IN_PROGRESS,
          CALL_NOT_ACTIVE
    )
  }
}

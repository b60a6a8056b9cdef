package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

public enum class ConnectWithPracticeErrorCode(
  public val rawValue: String,
) {
  INVALID_TOKEN("INVALID_TOKEN"),
  ALREADY_CONNECTED("ALREADY_CONNECTED"),
  /**
   *  An enum value that can be returned from the backend which is unknown to the current client
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Lists only the schema's values; UNKNOWN__ is client-side and deliberately left out.
     */
    public val type: EnumType = EnumType("ConnectWithPracticeErrorCode", listOf("INVALID_TOKEN", "ALREADY_CONNECTED"))

    /**
     * Excludes UNKNOWN__, so callers can iterate real server values only.
     */
    public fun knownValues(): Array<out ConnectWithPracticeErrorCode> = arrayOf(INVALID_TOKEN,
        ALREADY_CONNECTED)

    /**
     * Case-sensitive exact match. Any unrecognized string, such as a newer server value, becomes
     * UNKNOWN__ instead of throwing.
     */
    public fun safeValueOf(rawValue: String): ConnectWithPracticeErrorCode = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}

package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The audio route for a call.
 */
enum class CallRoute(
  val rawValue: String
) {

  /**
   * The audio route is over the cellular network.
   */
  CELLULAR("CELLULAR"),

  /**
   * The audio route is over 'softphone'.
   */
  SOFTPHONE("SOFTPHONE"),

  /**
   * Fallback for unlisted raw values, so new server routes do not fail parsing.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "CallRoute",
        values = listOf("CELLULAR", "SOFTPHONE")
    )

    fun knownValues(): Array<CallRoute> = arrayOf(
        CELLULAR,
        SOFTPHONE
    )

    /**
     * Exact, case-sensitive match on rawValue; "cellular" would yield UNKNOWN__, not CELLULAR.
     */
    fun safeValueOf(rawValue: String): CallRoute {
      values().firstOrNull { it.rawValue == rawValue }?.let { return it }
      return UNKNOWN__
    }
  }
}

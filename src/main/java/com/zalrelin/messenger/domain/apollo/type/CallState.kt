package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * States of a call
 */
enum class CallState(
  val rawValue: String
) {

  /**
   * The call was accepted by the recipient or caller.
   */
  ACCEPTED("ACCEPTED"),

  /**
   * The call was ended normally by either caller or recipient.
   */
  COMPLETED("COMPLETED"),

  /**
   * The call has been matched and media is flowing.
   */
  CONNECTED("CONNECTED"),

  /**
   * The call was declined by the recipient.
   */
  DECLINED("DECLINED"),

  /**
   * The call could not be connected and was lost.
   */
  FAILED("FAILED"),

  /**
   * The call is waiting to be picked up.
   */
  PENDING("PENDING"),

  /**
   * Returned by safeValueOf for unrecognised states, so callers must handle it alongside the six
   * listed states.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "CallState",
        values = listOf("ACCEPTED", "COMPLETED", "CONNECTED", "DECLINED", "FAILED", "PENDING")
    )

    /**
     * Excludes UNKNOWN__, so iterating this array never yields the fallback, unlike values().
     */
    fun knownValues(): Array<CallState> = arrayOf(
        ACCEPTED,
        COMPLETED,
        CONNECTED,
        DECLINED,
        FAILED,
        PENDING
    )

    /**
     * Linear scan over all entries including UNKNOWN__; passing "UNKNOWN__" itself returns that
     * entry by match.
     */
    fun safeValueOf(rawValue: String): CallState {
      values().firstOrNull { it.rawValue == rawValue }?.let { return it }
      return UNKNOWN__
    }
  }
}

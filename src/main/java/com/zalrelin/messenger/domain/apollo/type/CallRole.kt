package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Whether the user was the caller or recipient of a call
 */
enum class CallRole(
  val rawValue: String
) {

  /**
   * The user was the caller
   */
  CALLER("CALLER"),

  /**
   * The user was the recipient
   */
  RECIPIENT("RECIPIENT"),

  /**
   * Fallback for any raw value this enum does not list; it is left out of the type's values and
   * knownValues.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "CallRole",
        values = listOf("CALLER", "RECIPIENT")
    )

    fun knownValues(): Array<CallRole> = arrayOf(
        CALLER,
        RECIPIENT
    )

    /**
     * Never throws: an unlisted or differently cased string maps to UNKNOWN__ rather than an
     * exception.
     */
    fun safeValueOf(rawValue: String): CallRole {
      values().firstOrNull { it.rawValue == rawValue }?.let { return it }
      return UNKNOWN__
    }
  }
}

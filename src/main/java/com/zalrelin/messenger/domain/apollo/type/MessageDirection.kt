/*
 * Maps the MessageDirection schema enum to Kotlin and looks values up by their raw string.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

@Suppress("unused")
enum class MessageDirection(val rawValue: String) {
  SENT("SENT"),
  RECEIVED("RECEIVED"),
  /**
   * NONE is a declared schema value listed in type and knownValues(), separate from the
   * client-only UNKNOWN__ fallback.
   */
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("MessageDirection", listOf("SENT", "RECEIVED", "NONE"))
    fun knownValues(): Array<MessageDirection> = arrayOf(SENT, RECEIVED, NONE)
    // Unrecognised raw values map to UNKNOWN__
    fun safeValueOf(rawValue: String): MessageDirection = values().find { 
      it.rawValue == rawValue
     } ?: UNKNOWN__
  }
}

/*
 * Mirrors the ThreadItemIcon enum, whose schema lists only LOCK; the UNKNOWN__ constant absorbs
 * any other string the server sends.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ThreadItemIcon(
    val rawValue: String
) {
  LOCK("LOCK"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "ThreadItemIcon",
      listOf("LOCK")
    )

    fun knownValues(): Array<ThreadItemIcon> = arrayOf(
      LOCK
    )

    /**
     * Only "LOCK" and "UNKNOWN__" match a constant directly; every other string falls through to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ThreadItemIcon = values().find {
        value -> value.rawValue == rawValue  
    }  ?: UNKNOWN__
  }
}

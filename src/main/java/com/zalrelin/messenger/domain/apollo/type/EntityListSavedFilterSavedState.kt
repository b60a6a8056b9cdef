/*
 * Maps saved-state strings to enum constants, falling back to UNKNOWN__ for any unrecognized
 * string.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class EntityListSavedFilterSavedState(
  val rawValue: String,
) {
  UNSAVED("UNSAVED"),
  SAVED("SAVED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun knownValues(): Array<EntityListSavedFilterSavedState> = arrayOf(UNSAVED, SAVED)

    /**
     * Does a linear scan over values() by rawValue, so an input such as "ARCHIVED" returns
     * UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): EntityListSavedFilterSavedState =
        EntityListSavedFilterSavedState.values().find { it.rawValue == rawValue } ?: UNKNOWN__

    val type: EnumType = EnumType("EntityListSavedFilterSavedState",
          listOf("UNSAVED", "SAVED"))
  }
}

/*
 * Pairs a saved thread query list ID with its ordinal position.
 */
package com.zalrelin.messenger.domain.apollo.type

data class SavedThreadQueryListIDAndOrdinal(
  val id: String,
  val ordinal: Int,
)

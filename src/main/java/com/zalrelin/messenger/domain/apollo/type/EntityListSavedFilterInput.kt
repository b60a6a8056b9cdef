/*
 * Filter input that pairs a match mode with a list of saved states.
 */
package com.zalrelin.messenger.domain.apollo.type

data class EntityListSavedFilterInput(
  val match: FilterListMatch,
  val savedStates: List<EntityListSavedFilterSavedState>,
)

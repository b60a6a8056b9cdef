/*
 * Combines a list of foreign entity types with a list-match mode to form one filter.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ForeignEntityTypeFilterInput(
  val foreignEntityTypes: List<ForeignEntityType>,
  val match: FilterListMatch,
)

/*
 * Pairs a required list of entity categories with a FilterListMatch value.
 */
package com.zalrelin.messenger.domain.apollo.type

data class EntityListCategoryFilterInput(
  val categories: List<EntityCategory>,
  val match: FilterListMatch,
)

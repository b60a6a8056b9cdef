/*
 * Pairs a required list of age inputs with a FilterListMatch value.
 */
package com.zalrelin.messenger.domain.apollo.type

data class EntityListAgeFilterInput(
  val ages: List<FilterAgeInput>,
  val match: FilterListMatch,
)

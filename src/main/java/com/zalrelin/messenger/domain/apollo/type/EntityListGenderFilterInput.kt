/*
 * Filter input that pairs a list of genders with a match mode.
 */
package com.zalrelin.messenger.domain.apollo.type

data class EntityListGenderFilterInput(
  val genders: List<Gender>,
  val match: FilterListMatch,
)

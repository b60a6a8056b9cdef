/*
 * Pairs an age number with a FilterComparison, forming one age filter condition.
 */
package com.zalrelin.messenger.domain.apollo.type

data class FilterAgeInput(
  val age: Int,
  val comparison: FilterComparison,
)

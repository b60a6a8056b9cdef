/*
 * Pairs a match mode with a list of tag strings as one filter input.
 */
package com.zalrelin.messenger.domain.apollo.type

data class EntityListTagFilterInput(
  val match: FilterListMatch,
  val tags: List<String>,
)

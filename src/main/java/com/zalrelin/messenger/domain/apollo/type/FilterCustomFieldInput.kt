/*
 * Describes one custom-field filter that matches the field name and its value, each with its own
 * string-match mode.
 */
package com.zalrelin.messenger.domain.apollo.type

data class FilterCustomFieldInput(
  val name: String,
  val nameMatch: FilterStringMatch,
  val value: String,
  val valueMatch: FilterStringMatch,
)

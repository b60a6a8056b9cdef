/*
 * Pairs a required list of custom-field inputs with a FilterListMatch value.
 */
package com.zalrelin.messenger.domain.apollo.type

data class EntityListCustomFieldFilterInput(
  val customFields: List<FilterCustomFieldInput>,
  val match: FilterListMatch,
)

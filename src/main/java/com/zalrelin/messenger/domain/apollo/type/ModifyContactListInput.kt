/*
 * Input that picks a contact list by id, with a required name and filter.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ModifyContactListInput(
  val filter: EntityListFilterInput,
  val id: String,
  val name: String,
)

/*
 * Input for creating a contact list, in which only entityID may be left Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class CreateContactListInput(
  val entityID: Optional<String?> = Optional.Absent,
  val filter: EntityListFilterInput,
  val name: String,
)

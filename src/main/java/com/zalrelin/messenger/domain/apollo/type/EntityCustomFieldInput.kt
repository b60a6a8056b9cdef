/*
 * Custom field input in which id defaults to Absent, so it is left unsent unless set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class EntityCustomFieldInput(
  val id: Optional<String?> = Optional.Absent,
  val name: String,
  val value: String,
)

package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Input data for an Entity Custom Field
 *
 * @param id Custom field ID
 * @param name Custom field Name
 * @param value Custom field Value
 */
data class CreateEntityCustomFieldInput(
  val id: Optional<String?> = Optional.Absent,
  val name: String,
  val value: String,
)

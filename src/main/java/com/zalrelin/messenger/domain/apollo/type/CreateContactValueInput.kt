package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Input data for a Contact Value
 *
 * @param category Category of value
 * @param type Type of value
 */
data class CreateContactValueInput(
  val category: Optional<EntityCategory?> = Optional.Absent,
  val type: ContactType,
  val value: String,
)

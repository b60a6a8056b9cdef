/*
 * Names the entity to remove; the ownership transfer target stays Absent unless it is set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class RemoveTeammateInput(
  val entityID: String,
  val transferOwnershipToEntityID: Optional<String?> = Optional.Absent,
)

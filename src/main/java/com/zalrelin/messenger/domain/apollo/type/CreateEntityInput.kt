/*
 * Holds the optional fields for creating an entity. Each field defaults to Optional.Absent, so a
 * field the caller leaves out stays distinct from one set to an explicit null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Present(null) sends null for a field, while Absent leaves that field out of the input.
 */
data class CreateEntityInput(
  val category: Optional<EntityCategory?> = Optional.Absent,
  val contactMemberEntityIDs: Optional<List<String>?> = Optional.Absent,
  val customFields: Optional<List<CreateEntityCustomFieldInput>?> = Optional.Absent,
  val entityID: Optional<String?> = Optional.Absent,
  val entityInfo: Optional<EntityInfoInput?> = Optional.Absent,
  val entityLinks: Optional<List<CreateEntityEntityLinkInput>?> = Optional.Absent,
  val tags: Optional<CreateEntityTagsInput?> = Optional.Absent,
)

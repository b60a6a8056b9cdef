package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

// Input object to update entity
data class UpdateEntityInput(
  val category: Optional<EntityCategory?> = Optional.Absent,
  val clientMutationId: Optional<String?> = Optional.Absent,
  val contactMemberEntityIDsToAdd: Optional<List<String>?> = Optional.Absent,
  val contactMemberEntityIDsToRemove: Optional<List<String>?> = Optional.Absent,
  val customFields: Optional<UpdateEntityCustomFieldsInput?> = Optional.Absent,
  val entityID: String,
  val entityInfo: Optional<EntityInfoInput?> = Optional.Absent,
  val entityLinks: Optional<UpdateEntityEntityLinksInput?> = Optional.Absent,
  val isAdmin: Optional<BooleanInput?> = Optional.Absent,
  val tags: Optional<UpdateEntityTagsInput?> = Optional.Absent,
  val uuid: Optional<String?> = Optional.Absent,
)

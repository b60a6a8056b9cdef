/*
 * Names a group by groupID, with optional lists of entity IDs to add and remove.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class UpdateUserGroupMembershipInput(
  val addEntities: Optional<List<String>?> = Optional.Absent,
  val groupID: String,
  val removeEntities: Optional<List<String>?> = Optional.Absent,
)

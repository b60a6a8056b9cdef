/*
 * Input that sets one starred value on every listed thread in an organization.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * clientMutationId and uuid stay Absent unless supplied.
 */
data class UpdateStarredForThreadsInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val orgID: String,
  val starred: Boolean,
  val threadIDs: List<String>,
  val uuid: Optional<String?> = Optional.Absent,
)

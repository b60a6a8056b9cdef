/*
 * Input for changing a group by id; only enabled and id must always be given.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional fields left Absent are omitted from the request instead of being sent as null.
 */
data class ModifyNormeMexGroupInput(
  val actorEntityID: Optional<String?> = Optional.Absent,
  val enabled: Boolean,
  val id: String,
  val messageItems: Optional<List<MessageInput>?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
  val triggers: Optional<List<NormeMexTriggerInput>?> = Optional.Absent,
)

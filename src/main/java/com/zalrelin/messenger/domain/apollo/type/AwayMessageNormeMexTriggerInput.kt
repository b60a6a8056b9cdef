/*
 * Input object for an away-message trigger; each field defaults to Optional.Absent, so it is left
 * out of the request unless set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class AwayMessageNormeMexTriggerInput(
  val addressableValue: Optional<String?> = Optional.Absent,
  val destination: Optional<String?> = Optional.Absent,
  val filterQuery: Optional<String?> = Optional.Absent,
  val inboundChannel: Optional<NormeMexChannel?> = Optional.Absent,
  val tags: Optional<List<String>?> = Optional.Absent
)

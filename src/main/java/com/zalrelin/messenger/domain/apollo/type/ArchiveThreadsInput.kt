/*
 * Input value for archiving threads; fields left as Optional.Absent are omitted from the request.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class ArchiveThreadsInput(
  val archive: Boolean,
  val organizationID: String,
  val threadWatermarks: Optional<List<ThreadWatermark>?> = Optional.Absent,
  val unassign: Optional<Boolean?> = Optional.Absent,
)

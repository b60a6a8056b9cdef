/*
 * Groups the arguments for blocking and unblocking inbound endpoints and for unarchiving threads.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent fields are left out of the request, while Present(null) sends an explicit null.
 */
data class ModifyBlockedInboundEndpointsInput(
  val archiveThreadsForEndpointsBeingBlocked: Optional<Boolean?> = Optional.Absent,
  val endpointsToBlock: Optional<List<InboundEndpointInput>?> = Optional.Absent,
  val endpointsToUnblock: Optional<List<InboundEndpointInput>?> = Optional.Absent,
  val threadIDsToUnarchive: Optional<List<String>?> = Optional.Absent,
)

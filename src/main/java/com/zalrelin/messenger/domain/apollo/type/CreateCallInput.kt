package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Input data for an outgoing call
 *
 * @param fromEndpointAddressableValue Endpoint value to use when placing this call
 */
data class CreateCallInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val fromEndpointAddressableValue: Optional<String?> = Optional.Absent,
  val networkType: Optional<NetworkType?> = Optional.Absent,
  val organizationID: String,
  val originatingThreadID: Optional<String?> = Optional.Absent,
  val recipientCallEndpointIDs: List<String>,
  val supportedVideoCodecs: Optional<List<VideoCodec>?> = Optional.Absent,
  val uuid: Optional<String?> = Optional.Absent,
)

/*
 * GraphQL input pairing an endpoint type with its string value; both are required.
 */
package com.zalrelin.messenger.domain.apollo.type

data class InboundEndpointInput(
  val type: BlockedInboundEndpointType,
  val value: String,
)

/*
 * Input value pairing a ChannelType with a required string id.
 */
package com.zalrelin.messenger.domain.apollo.type

data class EndpointInput(
  val channel: ChannelType,
  val id: String,
)

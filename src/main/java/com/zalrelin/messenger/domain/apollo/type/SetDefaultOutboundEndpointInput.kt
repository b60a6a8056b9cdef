/*
 * Bundles the endpoint address value, entity ID and organization ID, all required, as GraphQL
 * input.
 */
package com.zalrelin.messenger.domain.apollo.type

data class SetDefaultOutboundEndpointInput(
  val endpointAddressableValue: String,
  val entityID: String,
  val organizationID: String,
)

/*
 * Exposes a static Apollo ObjectType descriptor for the SetDefaultOutboundEndpointPayload GraphQL
 * type, built with no key fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SetDefaultOutboundEndpointPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("SetDefaultOutboundEndpointPayload")
      .build()
  }
}

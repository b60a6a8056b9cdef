/*
 * Holds the Apollo object type descriptor whose schema name is "BlockedInboundEndpoint".
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class BlockedInboundEndpoint {
  companion object {
    val type: ObjectType = ObjectType.Builder("BlockedInboundEndpoint").build()
  }
}

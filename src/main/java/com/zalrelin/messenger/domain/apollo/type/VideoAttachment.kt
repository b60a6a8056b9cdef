/*
 * Exposes the schema descriptor for the VideoAttachment object type, declaring no interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VideoAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoAttachment").build()
  }
}

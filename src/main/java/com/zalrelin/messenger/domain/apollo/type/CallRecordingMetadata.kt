/*
 * A companion-only descriptor naming the CallRecordingMetadata GraphQL object type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CallRecordingMetadata {
  companion object {
    val type: ObjectType = ObjectType.Builder("CallRecordingMetadata").build()
  }
}

/*
 * Declares AITranscriptionConfiguration as a named GraphQL object type for Apollo to reference.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class AITranscriptionConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("AITranscriptionConfiguration").build()
  }
}

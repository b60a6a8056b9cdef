/*
 * Describes the RestoreAITranscriptionPayload schema object type, with no key fields or
 * interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class RestoreAITranscriptionPayload {
  companion object {
    val type = ObjectType.Builder("RestoreAITranscriptionPayload").build()
  }
}

/*
 * Exposes only a companion ObjectType named CreateVoiceCallPayload; instances hold no data.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CreateVoiceCallPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateVoiceCallPayload").build()
  }
}

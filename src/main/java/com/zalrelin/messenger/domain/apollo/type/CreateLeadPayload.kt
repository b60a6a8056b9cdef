/*
 * Holds only a companion ObjectType named CreateLeadPayload, built once with no further builder
 * settings.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CreateLeadPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateLeadPayload").build()
  }
}

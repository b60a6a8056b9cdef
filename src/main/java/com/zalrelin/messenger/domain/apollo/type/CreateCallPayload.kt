/*
 * Holds only the schema type descriptor for CreateCallPayload and has no fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CreateCallPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateCallPayload").build()
  }
}

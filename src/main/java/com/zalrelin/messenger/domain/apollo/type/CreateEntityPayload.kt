/*
 * Exposes only the named ObjectType for the create-entity payload, with no fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CreateEntityPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateEntityPayload").build()
  }
}

/*
 * Holds an Apollo ObjectType named DeleteSavedMessagePayload, built with only its name set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class DeleteSavedMessagePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeleteSavedMessagePayload").build()
  }
}

/*
 * Holds an Apollo ObjectType named DeleteManagedCustomFieldPayload, built with only its name set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class DeleteManagedCustomFieldPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeleteManagedCustomFieldPayload").build()
  }
}

/*
 * Holds only a GraphQL object type descriptor named DeleteNormeMexGroupPayload, with no fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class DeleteNormeMexGroupPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeleteNormeMexGroupPayload").build()
  }
}

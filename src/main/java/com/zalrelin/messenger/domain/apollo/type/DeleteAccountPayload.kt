/*
 * Holds only a GraphQL object type descriptor named DeleteAccountPayload, with no fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class DeleteAccountPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeleteAccountPayload").build()
  }
}

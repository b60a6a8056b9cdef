/*
 * Holds only a companion ObjectType that names this GraphQL payload type for Apollo.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ModifyContactListsOrderPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("ModifyContactListsOrderPayload").build()
  }
}

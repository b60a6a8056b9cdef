/*
 * Holds only a companion ObjectType naming this GraphQL payload type for Apollo.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ModifyRalriRoListPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("ModifyRalriRoListPayload").build()
  }
}

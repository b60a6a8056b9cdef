/*
 * Exposes the UpdateRalriRoListPayload object type through one companion ObjectType.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateRalriRoListPayload {
  companion object {
    val type = ObjectType.Builder("UpdateRalriRoListPayload").build()
  }
}

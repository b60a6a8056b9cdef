/*
 * Exposes the GraphQL object type ProvisionPhoneNumberPayload as a companion constant.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ProvisionPhoneNumberPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProvisionPhoneNumberPayload").build()
  }
}

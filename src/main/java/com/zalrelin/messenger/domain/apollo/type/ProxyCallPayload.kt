/*
 * Holds the GraphQL object type named ProxyCallPayload as a companion constant.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ProxyCallPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProxyCallPayload").build()
  }
}

/*
 * Exposes a GraphQL object type descriptor named CreateManagedCustomFieldPayload as a companion
 * constant.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CreateManagedCustomFieldPayload {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("CreateManagedCustomFieldPayload").build()
  }
}

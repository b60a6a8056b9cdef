/*
 * Describes the ManagedCustomFieldList GraphQL object type, which declares no key fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ManagedCustomFieldList {
  companion object {
    val type: ObjectType = ObjectType.Builder("ManagedCustomFieldList").build()
  }
}

/*
 * Declares the EntityDetailItem object type, without key fields, for Apollo.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityDetailItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityDetailItem").build()
  }
}

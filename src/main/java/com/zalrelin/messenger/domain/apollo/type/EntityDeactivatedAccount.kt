/*
 * Declares the EntityDeactivatedAccount object type, with no key fields, for Apollo's use.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityDeactivatedAccount {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityDeactivatedAccount").build()
  }
}

/*
 * Exposes only a companion ObjectType naming this payload type, so Apollo can refer to it.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ModifyManagedCustomFieldPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("ModifyManagedCustomFieldPayload").build()
  }
}

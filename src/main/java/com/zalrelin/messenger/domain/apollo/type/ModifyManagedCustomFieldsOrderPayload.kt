/*
 * Carries just a companion ObjectType naming this payload for Apollo's schema references.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ModifyManagedCustomFieldsOrderPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("ModifyManagedCustomFieldsOrderPayload").build()
  }
}

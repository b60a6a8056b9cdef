/*
 * Exposes only the schema type descriptor for CreateContactListPayload and has no fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CreateContactListPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateContactListPayload").build()
  }
}

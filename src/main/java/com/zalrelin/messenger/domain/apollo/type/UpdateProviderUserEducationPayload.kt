/*
 * Exposes an Apollo ObjectType naming the schema's UpdateProviderUserEducationPayload type; the
 * class declares no fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateProviderUserEducationPayload {

  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateProviderUserEducationPayload").build()
  }
}

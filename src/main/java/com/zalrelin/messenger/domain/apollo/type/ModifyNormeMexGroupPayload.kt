/*
 * Holds the Apollo ObjectType descriptor for the ModifyNormeMexGroupPayload schema type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ModifyNormeMexGroupPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("ModifyNormeMexGroupPayload").build()
  }
}

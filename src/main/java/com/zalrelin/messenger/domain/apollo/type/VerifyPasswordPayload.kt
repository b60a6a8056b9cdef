/*
 * Exposes the VerifyPasswordPayload ObjectType descriptor, built once and shared via the
 * companion.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VerifyPasswordPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("VerifyPasswordPayload").build()
  }
}

/*
 * Exposes the ReferralMetadata object type descriptor through a companion field, with no instance
 * state.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ReferralMetadata {
  companion object {
    val type: ObjectType = ObjectType.Builder("ReferralMetadata").build()
  }
}

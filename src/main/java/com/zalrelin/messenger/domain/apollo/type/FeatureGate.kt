/*
 * Holds only a companion constant describing the GraphQL object type named FeatureGate.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class FeatureGate {
  companion object {
    val type: ObjectType = ObjectType.Builder("FeatureGate").build()
  }
}

/*
 * Declares the GraphQL union SchedulableResource, whose possible members are the ContactInfo and
 * NormeMexGroup object types.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

class SchedulableResource {
  companion object {
    val type: UnionType = UnionType(
         "SchedulableResource",
        ContactInfo.type,
              NormeMexGroup.type,
    )
  }
}

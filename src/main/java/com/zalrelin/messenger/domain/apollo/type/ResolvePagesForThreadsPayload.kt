/*
 * Describes the ResolvePagesForThreadsPayload schema object type, with no key fields or
 * interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ResolvePagesForThreadsPayload {
  companion object {
    val type = ObjectType.Builder("ResolvePagesForThreadsPayload").build()
  }
}

/*
 * Describes the Visit object type and registers it as implementing the Node interface descriptor.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Visit {
  companion object {
    val type: ObjectType = ObjectType.Builder("Visit").interfaces(listOf(
        Node.type
    )).build()
  }
}

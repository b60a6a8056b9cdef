/*
 * Declares the Endpoint object type, which Apollo's cache identifies by five key fields combined.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Endpoint {
  companion object {
    val type: ObjectType = ObjectType.Builder("Endpoint").keyFields(listOf("addressableValue", "channel", "displayValue", "id", "isInternal")).build()
  }
}

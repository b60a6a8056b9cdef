/*
 * Holds the Apollo object type descriptor named "BusinessAddress".
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class BusinessAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder("BusinessAddress").build()
  }
}

/*
 * Holds the Apollo object type descriptor named "BrandRegistration".
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class BrandRegistration {
  companion object {
    val type: ObjectType = ObjectType.Builder("BrandRegistration").build()
  }
}

/*
 * Exposes only a companion ObjectType named Date; it holds no date value itself.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Date {
  companion object {
    val type: ObjectType = ObjectType.Builder("Date").build()
  }
}

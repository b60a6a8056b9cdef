/*
 * Holds only an ObjectType descriptor named "Address", built with default builder settings.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class Address {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Address").build()
  }
}

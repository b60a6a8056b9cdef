/*
 * Exposes an ObjectType named "AddressableEntity"; the class itself has no instance members.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class AddressableEntity {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AddressableEntity").build()
  }
}

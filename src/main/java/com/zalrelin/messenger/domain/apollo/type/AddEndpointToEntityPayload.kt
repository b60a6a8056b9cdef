/*
 * Exposes one ObjectType named "AddEndpointToEntityPayload", built with no fields or interfaces
 * set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class AddEndpointToEntityPayload {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AddEndpointToEntityPayload").build()
  }
}

package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 *  The return payload of connecting to an organization
 */
public class ConnectWithPracticePayload {
  public companion object {
    /**
     * Schema type name for this payload; it must match the server's name exactly.
     */
    public val type: ObjectType = ObjectType.Builder("ConnectWithPracticePayload").build()
  }
}

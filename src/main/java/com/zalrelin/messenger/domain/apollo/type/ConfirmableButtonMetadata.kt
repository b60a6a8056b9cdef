package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 *  The metadata for a Button that requires confirmation before performing an action
 */
public class ConfirmableButtonMetadata {
  public companion object {
    /**
     * Schema type name for this metadata; it must match the server's name exactly.
     */
    public val type: ObjectType = ObjectType.Builder("ConfirmableButtonMetadata").build()
  }
}

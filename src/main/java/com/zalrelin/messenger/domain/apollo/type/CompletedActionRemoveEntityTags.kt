/*
 * Exposes the Apollo ObjectType for "CompletedActionRemoveEntityTags", one member of the
 * CompletedAction union.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 *  A completed CompletedActionRemoveEntityTags action
 */
public class CompletedActionRemoveEntityTags {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CompletedActionRemoveEntityTags").build()
  }
}

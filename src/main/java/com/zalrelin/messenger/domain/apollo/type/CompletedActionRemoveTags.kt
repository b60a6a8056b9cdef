/*
 * Exposes the Apollo ObjectType for "CompletedActionRemoveTags", one member of the CompletedAction
 * union.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 *  A completed CompletedActionRemoveTags action
 */
public class CompletedActionRemoveTags {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CompletedActionRemoveTags").build()
  }
}

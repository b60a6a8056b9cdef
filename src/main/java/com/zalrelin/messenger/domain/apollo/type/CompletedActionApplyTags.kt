/*
 * Exposes the Apollo ObjectType for "CompletedActionApplyTags", a member of the CompletedAction
 * union.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 *  A completed CompletedActionApplyTags action
 */
public class CompletedActionApplyTags {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CompletedActionApplyTags").build()
  }
}

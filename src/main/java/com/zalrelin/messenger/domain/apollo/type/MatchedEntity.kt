/*
 * Exposes the MatchedEntity schema object type, built without key fields, via its companion.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class MatchedEntity { companion object {
  val type: ObjectType = ObjectType.Builder("MatchedEntity").build()
}}

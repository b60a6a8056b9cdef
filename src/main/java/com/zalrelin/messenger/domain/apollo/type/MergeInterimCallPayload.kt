/*
 * Exposes the MergeInterimCallPayload schema object type, built without key fields, via its
 * companion.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class MergeInterimCallPayload { companion object {
  val type: ObjectType = ObjectType.Builder("MergeInterimCallPayload").build()
}}

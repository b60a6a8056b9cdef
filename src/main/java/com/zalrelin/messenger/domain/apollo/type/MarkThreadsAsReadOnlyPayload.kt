/*
 * Exposes the MarkThreadsAsReadOnlyPayload schema object type, built without key fields, through a
 * companion property.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class MarkThreadsAsReadOnlyPayload { companion object {
  val type: ObjectType = ObjectType.Builder("MarkThreadsAsReadOnlyPayload").build()
}}

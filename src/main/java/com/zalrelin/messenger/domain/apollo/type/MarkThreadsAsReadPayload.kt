/*
 * Exposes the MarkThreadsAsReadPayload schema object type, built without key fields, through a
 * companion property.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class MarkThreadsAsReadPayload { companion object {
  val type: ObjectType = ObjectType.Builder("MarkThreadsAsReadPayload").build()
}}

/*
 * Exposes the Message schema object type, built without key fields, via its companion.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class Message { companion object {
  val type: ObjectType = ObjectType.Builder("Message").build()
}}

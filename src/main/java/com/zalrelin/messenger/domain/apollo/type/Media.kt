/*
 * Declares the Media object type with id as its key field for normalized caching.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class Media { companion object {
  val type: ObjectType = ObjectType.Builder("Media").keyFields(
  listOf("id")).build()
}}

/*
 * Describes the compiled selection for a user media item: descriptive strings, a float duration in
 * seconds, its URL and usage type, plus a list of usage entries read through __usage.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLFloat
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.MediaUsageType
import com.zalrelin.messenger.domain.apollo.type.UserMediaUsage

object UserMediaSelections {
  /**
   * Each usage entry contributes only its non-null title.
   */
  private val __usage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "title", 
        type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * usage is typed notNull().list() with no outer notNull(), so the list itself may be null though
   * its items may not. Every other field is required.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "description", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "durationInSeconds", 
        type = GraphQLFloat.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "id", 
        type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "name", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "url", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "usage", 
        type = UserMediaUsage.type.notNull().list()
    ).selections(__usage)
        .build(), 
    CompiledField.Builder(
        name = "usageType", 
        type = MediaUsageType.type.notNull()
    ).build()
  )
}

/*
 * Describes the practice profiles list query: a list chosen by a location variable, whose items
 * each carry five non-null strings used to show a practice profile. The private lists are declared
 * before __root, which references them, because object properties initialize in order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PracticeProfilesList
import com.zalrelin.messenger.domain.apollo.type.PracticeProfilesListItem

public object PracticeProfilesListQuerySelections {
  /**
   * All five item fields are non-null, so every item always has an icon URL, practice code,
   * profile URL, subtitle and title.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "iconURL",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "practiceCode",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "profileURL",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * items is non-null and holds no null entries, so an empty result is an empty list rather than
   * null.
   */
  private val __practiceProfilesList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = PracticeProfilesListItem.type.notNull().list().notNull()
    ).selections(
      __items
    ).build()
  )

  /**
   * The location argument takes the operation variable of the same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "practiceProfilesList",
      type = PracticeProfilesList.type.notNull()
    ).arguments(
      listOf(
      CompiledArgument.Builder("location", CompiledVariable("location")).build(),
      )
    ).selections(
      __practiceProfilesList
    ).build()
  )
}

/*
 * Selects an organization's saved messages grouped into titled sections, with the organization
 * looked up by the organizationID variable. The path runs organization, savedMessageSections,
 * messages, threadItem, and the last step reuses the ThreadItem fragment selections for the item
 * contents. Inner lists precede outer ones, because object properties initialize in declaration
 * order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadItemSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.SavedMessage
import com.zalrelin.messenger.domain.apollo.type.SavedMessageSection
import com.zalrelin.messenger.domain.apollo.type.ThreadItem

/**
 * Selections of the SavedMessagesQuery operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object SavedMessagesQuerySelections {
  /**
   * __typename is kept so the ThreadItem fragment's type condition can be matched; every other
   * item field comes from that fragment.
   */
  private val __threadItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ThreadItem", listOf("ThreadItem")).selections(ThreadItemSelections.__root).build()
  )

  /**
   * Each saved message carries non-null id, shared, title and threadItem, so a saved message
   * always points to exactly one thread item.
   */
  private val __messages: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("shared", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("threadItem", ThreadItem.type.notNull())
      .selections(__threadItem)
      .build()
  )

  /**
   * Sections have a non-null title, but messages is a nullable list of non-null items, so a
   * section may come back with no list at all.
   */
  private val __savedMessageSections: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("messages", SavedMessage.type.notNull().list())
      .selections(__messages)
      .build()
  )

  /**
   * savedMessageSections is nullable too. id and __typename are selected at the organization level
   * beside it.
   */
  private val __organization: List<CompiledSelection> = listOf(
    CompiledField.Builder("savedMessageSections", SavedMessageSection.type.notNull().list())
      .selections(__savedMessageSections)
      .build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * The id argument is bound to the variable organizationID; the argument name and the variable
   * name differ.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("organization", Organization.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("organizationID")).build()))
      .selections(__organization)
      .build()
  )
}

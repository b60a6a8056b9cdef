/*
 * Describes, as a tree of CompiledSelection values, which fields the scheduled-messages query
 * reads: one thread chosen by the id variable, with its id, isSecure flag, post options and list
 * of scheduled messages. The public __root holds the single thread field. That field's selections
 * point to __thread, which nests __postOptions and __scheduledMessages. Those two lists hand their
 * fields to the shared PostOptionsSelections and ScheduledMessageSelections fragment trees. Object
 * properties are initialized in declaration order, so each list is declared after the lists it
 * nests, and __root comes last.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.PostOptionsSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.ScheduledMessageSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PostOptions
import com.zalrelin.messenger.domain.apollo.type.ScheduledMessage

object ScheduledMessagesQuerySelections {
  /**
   * __typename is selected beside the fragment so the object's actual type can be compared with
   * the fragment's possibleTypes. The PostOptionsSelections fields apply only when that name is
   * PostOptions.
   */
  private val __postOptions : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PostOptions",
      possibleTypes = listOf("PostOptions")
    ).selections(PostOptionsSelections.__root).build()
  )

  private val __scheduledMessages : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScheduledMessage",
      possibleTypes = listOf("ScheduledMessage")
    ).selections(ScheduledMessageSelections.__root).build()
  )

  /**
   * scheduledMessages is typed notNull().list(): the list itself may be null, but no element
   * inside it may be.
   */
  private val __thread : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isSecure",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "postOptions",
      type = PostOptions.type.notNull()
    ).selections(__postOptions).build(),
    CompiledField.Builder(
      name = "scheduledMessages",
      type = ScheduledMessage.type.notNull().list()
    ).selections(__scheduledMessages).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Thread is written fully qualified because Kotlin on the JVM imports java.lang.Thread by
   * default. CompiledVariable("id") binds the argument to the operation's id variable, so each
   * query instance names its own thread.
   */
  val __root : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "thread",
      type = com.zalrelin.messenger.domain.apollo.type.Thread.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
    )).selections(__thread).build()
  )
}

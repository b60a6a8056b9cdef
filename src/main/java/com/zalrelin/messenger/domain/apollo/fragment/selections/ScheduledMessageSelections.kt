/*
 * Describes, as Apollo compiled selections, the fields read for a scheduled message. These are its
 * ID, a non-null integer send timestamp, delete and edit permissions, and the message body as a
 * thread item. The thread item's fields come from the shared ThreadItemSelections.__root list. The
 * private __threadItem list is declared first because object properties initialize in order.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadItem

object ScheduledMessageSelections {
  /**
   * The fragment's type condition and its only possible type are both "ThreadItem". The thread
   * item fields therefore apply only when the returned __typename is exactly that name, which is
   * why __typename is selected with it.
   */
  private val __threadItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ThreadItem",
      possibleTypes = listOf("ThreadItem")
    ).selections(
      ThreadItemSelections.__root
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "scheduledForTimestamp",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "threadItem",
      type = ThreadItem.type.notNull()
    ).selections(
      __threadItem
    ).build(),
    CompiledField.Builder(
      name = "allowDelete",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowEdit",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}

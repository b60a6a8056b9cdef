/*
 * Describes, as Apollo Kotlin compiled selections, the fields read for one thread item: several
 * scalars, an actor entity, and a data object that is either a Message or a RedactedMessage. Only
 * __root is public. It nests the private lists, and those spread the root lists of
 * ThreadItemEntitySelections, MessageSelections and RedactedMessageSelections. Every nested object
 * also selects __typename, which is the value that fragment type conditions are checked against.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadItemData

/**
 * Properties of the object are initialised in declaration order, so each private list sits above
 * the list that embeds it.
 */
object ThreadItemUpdateSelections {
  /**
   * The actor selection has three parts: __typename, the shared entity fields through a fragment
   * on Entity, and a non-null id selected again at this level.
   */
  private val __actor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
        typeCondition = "Entity", 
        possibleTypes = listOf(
          "Entity"
        )
    ).selections(ThreadItemEntitySelections.__root)
        .build(), 
    CompiledField.Builder(
        name = "id", 
        type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Inner list for a Message: it repeats __typename and spreads MessageSelections.__root under the
   * same type condition.
   */
  private val __onMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
        typeCondition = "Message", 
        possibleTypes = listOf(
          "Message"
        )
    ).selections(MessageSelections.__root)
        .build()
  )

  /**
   * Same shape as __onMessage, but for RedactedMessage, spreading
   * RedactedMessageSelections.__root.
   */
  private val __onRedactedMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
        typeCondition = "RedactedMessage", 
        possibleTypes = listOf(
          "RedactedMessage"
        )
    ).selections(RedactedMessageSelections.__root)
        .build()
  )

  /**
   * Each fragment names a single possible type, so an object whose __typename is Message matches
   * only the first fragment, and one typed RedactedMessage matches only the second. Any other
   * typename leaves just __typename selected.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
        typeCondition = "Message", 
        possibleTypes = listOf(
          "Message"
        )
    ).selections(__onMessage)
        .build(), 
    CompiledFragment.Builder(
        typeCondition = "RedactedMessage", 
        possibleTypes = listOf(
          "RedactedMessage"
        )
    ).selections(__onRedactedMessage)
        .build()
  )

  /**
   * Top-level fields of the thread item. uuid is the only nullable one, while actor and data are
   * required objects whose sub-fields come from __actor and __data.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "isSecure", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "id", 
        type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "uuid", 
        type = GraphQLID.type
    ).build(), 
    CompiledField.Builder(
        name = "timestamp", 
        type = GraphQLInt.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "actor", 
        type = Entity.type.notNull()
    ).selections(__actor)
        .build(), 
    CompiledField.Builder(
        name = "internalNote", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "internal", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "data", 
        type = ThreadItemData.type.notNull()
    ).selections(__data)
        .build()
  )
}

/*
 * Describes one item in a thread's timeline: its ids, timestamp, actor, internal flags and a
 * polymorphic data payload. The actor is read through ThreadItemEntitySelections. data branches
 * into Message, RedactedMessage or MessageUpdate fragments whose fields live in other selection
 * objects. Each private list feeds one object-typed field of __root, which is the only public
 * entry and must stay declared after the lists it uses.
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

public object ThreadItemSelections {
  /**
   * The actor's id is selected here as well as inside the Entity fragment, so it is read even if
   * __typename does not match "Entity".
   */
  private val __actor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Entity")
    )
    .selections(ThreadItemEntitySelections.__root)
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  /**
   * Inside the Message branch, __typename and the Message fragment are selected again, so
   * MessageSelections.__root is reached through two matching type conditions.
   */
  private val __onMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Message",
      possibleTypes = listOf("Message")
    )
    .selections(MessageSelections.__root)
    .build()
  )

  /**
   * Follows the same two-level pattern as __onMessage, ending at RedactedMessageSelections.__root.
   */
  private val __onRedactedMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "RedactedMessage",
      possibleTypes = listOf("RedactedMessage")
    )
    .selections(RedactedMessageSelections.__root)
    .build()
  )

  /**
   * Follows the same two-level pattern as __onMessage, ending at MessageUpdateSelections.__root.
   */
  private val __onMessageUpdate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MessageUpdate",
      possibleTypes = listOf("MessageUpdate")
    )
    .selections(MessageUpdateSelections.__root)
    .build()
  )

  /**
   * The concrete type of data is chosen by __typename. For example, a payload with __typename
   * "MessageUpdate" matches only the third fragment and is read through
   * MessageUpdateSelections.__root. A name matching none of the three leaves only __typename read.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Message",
      possibleTypes = listOf("Message")
    )
    .selections(__onMessage)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "RedactedMessage",
      possibleTypes = listOf("RedactedMessage")
    )
    .selections(__onRedactedMessage)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MessageUpdate",
      possibleTypes = listOf("MessageUpdate")
    )
    .selections(__onMessageUpdate)
    .build()
  )

  /**
   * uuid is the only nullable field at this level; id, timestamp, actor, internalNote, internal
   * and data are required on every item.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "uuid",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "timestamp",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "actor",
      type = Entity.type.notNull()
    )
    .selections(__actor)
    .build(),
    CompiledField.Builder(
      name = "internalNote",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "internal",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "data",
      type = ThreadItemData.type.notNull()
    )
    .selections(__data)
    .build()
  )
}

/*
 * Describes the postMessage mutation's reply: success, an optional error message and uuid, and an
 * optional item edge holding the posted thread item and its cursor. The node's fields come from
 * the shared ThreadItem fragment. Child lists are declared before their parents because object
 * properties initialize top to bottom.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadItemSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PostMessagePayload
import com.zalrelin.messenger.domain.apollo.type.ThreadItem
import com.zalrelin.messenger.domain.apollo.type.ThreadItemEdge

public object PostMessageMutationSelections {
  /**
   * __typename accompanies the ThreadItem fragment so the node's runtime type can be checked
   * before ThreadItemSelections.__root is applied.
   */
  private val __node: List<CompiledSelection> = listOf(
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

  /**
   * Inside an edge, both node and cursor are non-null, so any edge that is present carries an item
   * and a cursor string.
   */
  private val __itemEdge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = ThreadItem.type.notNull()
    ).selections(
      __node
    ).build(), 
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * itemEdge is nullable, so a reply can report success or failure without an edge. Only success
   * is guaranteed to be present.
   */
  private val __postMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "itemEdge",
      type = ThreadItemEdge.type
    ).selections(
      __itemEdge
    ).build(), 
    CompiledField.Builder(
      name = "uuid",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The input variable is passed through unchanged as the mutation's single argument.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postMessage",
      type = PostMessagePayload.type.notNull()
    ).arguments(
      listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build(),
      )
    ).selections(
      __postMessage
    ).build()
  )
}

/*
 * Describes the modifyBlockedInboundEndpoints mutation response as Apollo compiled selections. The
 * payload field takes the input variable and reports overall success together with how many
 * threads, and which ones, the change affected.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ModifyBlockedInboundEndpointsPayload

public object ModifyBlockedInboundEndpointsMutationSelections {
  /**
   * success, affectedThreadCount and affectedThreadIDs are non-null, and the ID list has no null
   * entries, so a result always carries a list, which may be empty. errorMessage and
   * threadOperationError are separate nullable strings, so one can be set without the other.
   */
  private val __modifyBlockedInboundEndpoints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorMessage", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "success", 
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "threadOperationError", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "affectedThreadCount", 
      type = GraphQLInt.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "affectedThreadIDs", 
      type = GraphQLID.type.notNull().list().notNull()
    ).build()
  )


  /**
   * The key in the response is the field name, since no alias is set. The single input variable
   * holds the entire argument.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "modifyBlockedInboundEndpoints", 
      type = ModifyBlockedInboundEndpointsPayload.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input", 
          value = CompiledVariable("input")
        ).build())
      ).selections(__modifyBlockedInboundEndpoints).build()
  )
}

/*
 * Lists the fields read for a call endpoint. channel, valueOrID and the two Boolean flags are
 * required, while displayValue and label may be null, so code that displays an endpoint must cope
 * with both being absent.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.zalrelin.messenger.domain.apollo.type.CallChannelType
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object CallEndpointSelections {
  /**
   * channel is read as a leaf of type CallChannelType. Nothing here is nested, so each entry maps
   * straight to one value.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "channel",
          type = CompiledNotNullType(CallChannelType.type)
        ).build(),
      CompiledField.Builder(
          name = "displayValue",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "valueOrID",
          type = CompiledNotNullType(GraphQLString.type)
        ).build(),
      CompiledField.Builder(
          name = "label",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "lanConnectivityRequired",
          type = CompiledNotNullType(GraphQLBoolean.type)
        ).build(),
      CompiledField.Builder(
          name = "maskCalls",
          type = CompiledNotNullType(GraphQLBoolean.type)
        ).build()
    )
}

/*
 * Selection tree for a query listing blocked inbound endpoints, filtered by the types variable,
 * each with blockedAt, id, type and value. __blockedInboundEndpoints is declared first because
 * __root embeds it and object properties initialize top to bottom.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpoint
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Timestamp

object BlockedInboundEndpointsQuerySelections {
   private val __blockedInboundEndpoints: List<CompiledSelection> = listOf(
      CompiledField.Builder("blockedAt", Timestamp.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("type",
         BlockedInboundEndpointType.type.notNull()
      ).build(),
      CompiledField.Builder("value",
         GraphQLString.type.notNull()
      ).build()
   )

   /**
    * The result is [BlockedInboundEndpoint!]!, so neither the list nor any entry in it may be
    * null.
    */
   public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("blockedInboundEndpoints",
         BlockedInboundEndpoint.type.notNull().list().notNull()
      ).arguments(listOf(
         CompiledArgument.Builder("types", CompiledVariable("types")).build()
      )).selections(__blockedInboundEndpoints).build()
   )
}

/*
 * Writes BlockedInboundEndpointsQuery's types variable as a JSON array of enum values, using the
 * same enum adapter that reads endpoint types from responses; fromJson always throws, because
 * variables are only ever written.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.BlockedInboundEndpointsQuery
import com.zalrelin.messenger.domain.apollo.type.adapter.BlockedInboundEndpointType_ResponseAdapter

object BlockedInboundEndpointsQuery_VariablesAdapter : Adapter<BlockedInboundEndpointsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BlockedInboundEndpointsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockedInboundEndpointsQuery
  ) {
    writer.name("types")
    // list() opens a JSON array, and each element is written through the enum adapter, so an empty
    // types list is sent as an empty array.
    BlockedInboundEndpointType_ResponseAdapter.list().toJson(writer, customScalarAdapters,
        value.types)
  }
}

/*
 * Serializes the variables of ModifyBlockedInboundEndpointsMutation as a single "input" entry,
 * whose nested object is written by the input adapter for ModifyBlockedInboundEndpointsInput. The
 * variables only travel outward, so reading them back from JSON is refused.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifyBlockedInboundEndpointsMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyBlockedInboundEndpointsInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModifyBlockedInboundEndpointsMutation_VariablesAdapter : Adapter<ModifyBlockedInboundEndpointsMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyBlockedInboundEndpointsMutation {
      // Variables are write-only: any attempt to parse a mutation from JSON fails at once with
      // IllegalStateException rather than returning a partial object.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ModifyBlockedInboundEndpointsMutation,
    ) {
        writer.name("input")
        ModifyBlockedInboundEndpointsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}

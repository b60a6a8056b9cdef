/*
 * Serializes a ModifyBlockedInboundEndpointsInput for requests and rejects reads. All four fields
 * are optional and written only when Present: a boolean flag, two lists of inbound endpoints and a
 * list of thread ID strings. Both endpoint lists share InboundEndpointInput_InputAdapter.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.ModifyBlockedInboundEndpointsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModifyBlockedInboundEndpointsInput_InputAdapter :
    Adapter<ModifyBlockedInboundEndpointsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ModifyBlockedInboundEndpointsInput {
    // Input types are never decoded from a response, so reading throws an IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyBlockedInboundEndpointsInput,
  ) {
    if (value.archiveThreadsForEndpointsBeingBlocked is Optional.Present) {
      writer.name("archiveThreadsForEndpointsBeingBlocked")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.archiveThreadsForEndpointsBeingBlocked)
    }
    if (value.endpointsToBlock is Optional.Present) {
      writer.name("endpointsToBlock")
      // The block and unblock lists use the same element adapter, and each item is written as a
      // nested object. Present(null) writes null for the whole list.
      InboundEndpointInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.endpointsToBlock)
    }
    if (value.endpointsToUnblock is Optional.Present) {
      writer.name("endpointsToUnblock")
      InboundEndpointInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.endpointsToUnblock)
    }
    if (value.threadIDsToUnarchive is Optional.Present) {
      writer.name("threadIDsToUnarchive")
      // Thread IDs are plain strings, so this list uses StringAdapter without obj(), and each
      // element must be non-null.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.threadIDsToUnarchive)
    }
  }
}

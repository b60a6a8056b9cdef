package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.ModifyBlockedInboundEndpointsInput
import y8.f_2
import y8.g_2

/**
 * Input-only adapter; reading always throws.
 */
object ModifyBlockedInboundEndpointsInput_InputAdapter :
    Adapter<ModifyBlockedInboundEndpointsInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      ModifyBlockedInboundEndpointsInput {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyBlockedInboundEndpointsInput,
  ) {
    // Each field is written only when present, so an input with no present fields serializes as an
    // empty object.
    if (value.archiveThreadsForEndpointsBeingBlocked is Optional.Present) {
      writer.B("archiveThreadsForEndpointsBeingBlocked")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.archiveThreadsForEndpointsBeingBlocked)
    }
    if (value.endpointsToBlock is Optional.Present) {
      writer.B("endpointsToBlock")
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(InboundEndpointInput_InputAdapter)))).toJson(writer, customScalarAdapters, value.endpointsToBlock)
    }
    if (value.endpointsToUnblock is Optional.Present) {
      writer.B("endpointsToUnblock")
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(InboundEndpointInput_InputAdapter)))).toJson(writer, customScalarAdapters, value.endpointsToUnblock)
    }
    if (value.threadIDsToUnarchive is Optional.Present) {
      writer.B("threadIDsToUnarchive")
      // The thread IDs are plain strings, so the inner element adapter is the string adapter
      // itself.
      Adapters.e(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, value.threadIDsToUnarchive)
    }
  }
}

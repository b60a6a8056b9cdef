/*
 * Writes a ScheduleMessageInput as GraphQL variables JSON. The required IDs, the timestamp and the
 * message are always written. clientMutationId and outboundEndpoints are written only when their
 * Optional is Present. Nested objects go through obj() so that each one gets its own braces.
 * fromJson always throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.ScheduleMessageInput

object ScheduleMessageInput_InputAdapter : Adapter<ScheduleMessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleMessageInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduleMessageInput,
  ) {
    writer.name("actingEntityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.actingEntityID)
    // An Absent clientMutationId omits the key. Present(null) sends an explicit null.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    writer.name("message")
    // MessageInput_InputAdapter writes only pairs, so obj() supplies the braces of the nested
    // message object.
    MessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.message)
    if (value.outboundEndpoints is Optional.Present) {
      writer.name("outboundEndpoints")
      // Reading the chain outward: each EndpointInput gets braces, the elements form an array,
      // null is allowed, and the Present wrapper is unwrapped. Present(null) writes null, and
      // Present with one endpoint writes a one-element array of objects.
      EndpointInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.outboundEndpoints)
    }
    writer.name("scheduledForTimestamp")
    // The timestamp is written as a JSON number through IntAdapter, not as a string.
    IntAdapter.toJson(writer, customScalarAdapters, value.scheduledForTimestamp)
    writer.name("threadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
  }
}

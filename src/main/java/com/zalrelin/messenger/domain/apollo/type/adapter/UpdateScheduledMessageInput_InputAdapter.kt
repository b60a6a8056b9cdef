/*
 * Serializes an UpdateScheduledMessageInput for a GraphQL request, and fromJson always throws
 * IllegalStateException. id and threadID are written unconditionally, while message and
 * scheduledForTimestamp are written only when their Optionals are Present. The nested message goes
 * to MessageInput_InputAdapter through obj(), which opens its own JSON object.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduledMessageInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UpdateScheduledMessageInput_InputAdapter : Adapter<UpdateScheduledMessageInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduledMessageInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateScheduledMessageInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Present(null) writes "message": null instead of a nested object, and Absent leaves the key
    // out entirely.
    if (value.message is Optional.Present) {
      writer.name("message")
      MessageInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.message)
    }
    if (value.scheduledForTimestamp is Optional.Present) {
      writer.name("scheduledForTimestamp")
      // The timestamp is a nullable Int, written as a JSON number or null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.scheduledForTimestamp)
    }
    // threadID, like id, is non-null and always sent, so the minimal output has the form
    // {"id":"m1","threadID":"t1"}.
    writer.name("threadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
  }
}

/*
 * Writes an UpdateThreadParticipantsInput as GraphQL variable fields. The two participant-ID lists
 * appear only when set as Optional.Present, and threadID is written on every call. Reading this
 * type is not supported and throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadParticipantsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("DEPRECATION")
public object UpdateThreadParticipantsInput_InputAdapter : Adapter<UpdateThreadParticipantsInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateThreadParticipantsInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateThreadParticipantsInput,
  ) {
    // An Absent list drops the key entirely, Present(null) writes null and Present(emptyList())
    // writes [], so these give three distinct payloads.
    if (value.addParticipants is Optional.Present) {
      writer.name("addParticipants")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addParticipants)
    }

    if (value.removeParticipants is Optional.Present) {
      writer.name("removeParticipants")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.removeParticipants)
    }

    // threadID is required, so it skips the Optional check, and value.threadID is passed to
    // StringAdapter as a plain String.
    writer.name("threadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
  }
}

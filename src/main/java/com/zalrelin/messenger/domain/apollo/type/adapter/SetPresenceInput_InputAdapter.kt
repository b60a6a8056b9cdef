/*
 * Writes a SetPresenceInput whose single field, threadPresence, is an optional, nullable list of
 * thread presence objects; the input cannot be read back from JSON.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.SetPresenceInput

object SetPresenceInput_InputAdapter : Adapter<SetPresenceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPresenceInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPresenceInput) {
    // An Absent value leaves the key out entirely, while Present(null) writes threadPresence:
    // null, so an unset field and an explicit null reach the server differently.
    if (value.threadPresence is Optional.Present) {
      writer.name("threadPresence")
      // The chain applies from the inside out: obj() wraps each element in a JSON object, list()
      // writes an array, nullable() allows null, and present() unwraps the Optional.
      ThreadPresenceInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.threadPresence)
    }
  }
}

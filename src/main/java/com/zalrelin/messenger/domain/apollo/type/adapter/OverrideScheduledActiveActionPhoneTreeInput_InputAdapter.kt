/*
 * Writes an OverrideScheduledActiveActionPhoneTreeInput as a single required "phoneTreeID" string
 * field, without surrounding braces; callers such as
 * OverrideScheduledActiveActionInput_InputAdapter wrap it with obj() to supply them. fromJson
 * throws because this input type is never parsed from a response.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.OverrideScheduledActiveActionPhoneTreeInput

public object OverrideScheduledActiveActionPhoneTreeInput_InputAdapter :
    Adapter<OverrideScheduledActiveActionPhoneTreeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OverrideScheduledActiveActionPhoneTreeInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OverrideScheduledActiveActionPhoneTreeInput,
  ) {
    writer.name("phoneTreeID")
    // StringAdapter takes a non-null String, so this key is always present.
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneTreeID)
  }
}

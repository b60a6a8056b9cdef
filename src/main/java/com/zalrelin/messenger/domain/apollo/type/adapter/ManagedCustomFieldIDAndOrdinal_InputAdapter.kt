/*
 * Writes a ManagedCustomFieldIDAndOrdinal as two JSON object fields, id and then ordinal, and
 * refuses to read one back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ManagedCustomFieldIDAndOrdinal

object ManagedCustomFieldIDAndOrdinal_InputAdapter : Adapter<ManagedCustomFieldIDAndOrdinal> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagedCustomFieldIDAndOrdinal {
    // Reading is unsupported because this type only appears in request inputs.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ManagedCustomFieldIDAndOrdinal) {
    // Neither field is Optional, so every call writes exactly these two names.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("ordinal")
    // ordinal goes out as a JSON integer through IntAdapter.
    IntAdapter.toJson(writer, customScalarAdapters, value.ordinal)
  }
}

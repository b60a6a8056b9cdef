/*
 * Writes a StringListInput whose single list field is an optional, nullable array of non-null
 * strings; parsing it back is rejected.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.StringListInput

object StringListInput_InputAdapter : Adapter<StringListInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringListInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringListInput) {
    // Skipping Absent keeps the key out of the request, while Present(null) sends list: null.
    if (value.list is Optional.Present) {
      writer.name("list")
      // For Present(listOf("a", "b")) this writes ["a","b"]. The element type is the non-null
      // String handled by StringAdapter, so only the list as a whole may be null.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.list)
    }
  }
}

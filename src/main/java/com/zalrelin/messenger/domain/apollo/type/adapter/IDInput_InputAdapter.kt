/*
 * Writes an IDInput as a JSON object with at most one field, value. Decoding is refused with
 * IllegalStateException since the type is only sent.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.IDInput

public object IDInput_InputAdapter : Adapter<IDInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IDInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IDInput
  ) {
    // Absent writes no field at all. Present(null) writes value as JSON null, and Present("abc")
    // writes value as "abc".
    if (value.value is Optional.Present) {
      writer.name("value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.value)
    }
  }
}

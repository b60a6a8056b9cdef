/*
 * Writes the NormeMexGroup query's variables, a required id followed by the optional crop, height
 * and width values; reading is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.NormeMexGroupQuery

public object NormeMexGroupQuery_VariablesAdapter : Adapter<NormeMexGroupQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NormeMexGroupQuery {
    // Always throws IllegalStateException; only toJson has a working body.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NormeMexGroupQuery,
  ) {
    // id is written unconditionally as a string, so it is the first key in every variables object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    // Each optional is written only when Present: Absent skips both name and value, and
    // Present(null) writes JSON null.
    if (value.crop is Optional.Present) {
      writer.name("crop")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          (value.crop as Optional.Present))
    }

    if (value.height is Optional.Present) {
      writer.name("height")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          (value.height as Optional.Present))
    }

    // Example: width = Present(64) writes "width": 64 after any earlier keys.
    if (value.width is Optional.Present) {
      writer.name("width")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          (value.width as Optional.Present))
    }
  }
}

/*
 * Writes the auto-responders query's optional crop, height and width variables into a JSON object;
 * it only writes and never reads.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.AutoRespondersQuery

public object AutoRespondersQuery_VariablesAdapter : Adapter<AutoRespondersQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AutoRespondersQuery {
    // Any call throws IllegalStateException, because this adapter implements only toJson.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AutoRespondersQuery,
  ) {
    // An Absent crop writes no key at all, while Present(null) writes "crop": null through the
    // present() wrapper, which unwraps the Optional.
    if (value.crop is Optional.Present) {
      writer.name("crop")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          (value.crop as Optional.Present))
    }

    // Example: height = Present(120) writes "height": 120, and Absent leaves the key out.
    if (value.height is Optional.Present) {
      writer.name("height")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          (value.height as Optional.Present))
    }

    // width uses the same adapter as height, with the same rule for Absent values.
    if (value.width is Optional.Present) {
      writer.name("width")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          (value.width as Optional.Present))
    }
  }
}

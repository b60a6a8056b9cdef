/*
 * Writes DimensionsInput as JSON object fields for a request, with both height and width optional
 * integers. Reading it back is refused with IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.DimensionsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DimensionsInput_InputAdapter : Adapter<DimensionsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DimensionsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DimensionsInput
  ) {
    // Each field appears only when Present, so height Present(480) with width Absent writes just
    // "height":480. Two Absent fields write nothing, leaving the enclosing object empty.
    if(value.height is Optional.Present) {
      writer.name("height")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.height)
    }
    if(value.width is Optional.Present) {
      writer.name("width")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.width)
    }
  }
}

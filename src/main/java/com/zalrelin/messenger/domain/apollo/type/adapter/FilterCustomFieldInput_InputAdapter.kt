/*
 * Writes a FilterCustomFieldInput as the fields of a JSON object: name, nameMatch, value and
 * valueMatch, always in that order. The two strings go through StringAdapter. The two match modes
 * go through FilterStringMatch_ResponseAdapter, which writes the enum's rawValue. Reading one back
 * is refused.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.FilterCustomFieldInput

public object FilterCustomFieldInput_InputAdapter : Adapter<FilterCustomFieldInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterCustomFieldInput {
    // An input object only travels from client to server, so decoding one from a response fails at
    // once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FilterCustomFieldInput
  ) {
    // All four fields are written on every call with no presence check, so none of them can be
    // left out of the request.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("nameMatch")
    FilterStringMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.nameMatch)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
    writer.name("valueMatch")
    FilterStringMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.valueMatch)
  }
}

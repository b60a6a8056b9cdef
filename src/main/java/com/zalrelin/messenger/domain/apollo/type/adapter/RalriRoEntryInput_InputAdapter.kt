/*
 * Serializes one entry input with three required fields and two optional ones. enabled, type and
 * value are always written. id and label go out only when present, and may be null. type is
 * written through RalriRoEntryType_ResponseAdapter and value through the plain string adapter.
 * Decoding is refused.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RalriRoEntryInput_InputAdapter : Adapter<RalriRoEntryInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RalriRoEntryInput {
    // Input types are write-only here, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RalriRoEntryInput,
  ) {
    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    // An Absent id leaves the key out, while Present(null) sends "id": null, which the server can
    // tell apart.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.id as Optional.Present))
    }
    if (value.label is Optional.Present) {
      writer.name("label")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.label as Optional.Present))
    }
    writer.name("type")
    // type is required and is delegated to the enum's response adapter.
    RalriRoEntryType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("value")
    // value.value is the entry's string field; the outer value is the input object passed to
    // toJson.
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}

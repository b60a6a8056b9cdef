package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryInput
import y8.JsonReader
import y8.JsonWriter

/**
 * Write-only adapter for one ring entry; fromJson always throws.
 */
object RalriRoEntryInput_InputAdapter : Adapter<RalriRoEntryInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RalriRoEntryInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RalriRoEntryInput,
  ) {
    // enabled, type and value are required and always written. id and label are written only when
    // Present.
    writer.B("enabled")
    Adapters.f.toJson(writer, customScalarAdapters, value.enabled)
    // Leaving id Absent omits the key from the object.
    if (value.id is Optional.Present) {
      writer.B("id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, (value.id as Optional.Present))
    }
    if (value.label is Optional.Present) {
      writer.B("label")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, (value.label as Optional.Present))
    }
    writer.B("type")
    // The enum is written through its response adapter, which sends its rawValue.
    RalriRoEntryType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.B("value")
    Adapters.a.toJson(writer, customScalarAdapters, value.value)
  }
}

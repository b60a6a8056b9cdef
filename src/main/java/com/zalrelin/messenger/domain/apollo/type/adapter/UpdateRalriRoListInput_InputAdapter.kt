package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UpdateRalriRoListInput
import y8.JsonReader
import y8.JsonWriter

/**
 * Writes UpdateRalriRoListInput; both fields are required, so both are written
 * unconditionally.
 */
object UpdateRalriRoListInput_InputAdapter : Adapter<UpdateRalriRoListInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateRalriRoListInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateRalriRoListInput) {
    with(writer) {
      // entries is written before id, and each entry's fields come from
      // RalriRoEntryInput_InputAdapter.
      writer.B("entries")
      Adapters.a(Adapters.d(RalriRoEntryInput_InputAdapter)).toJson(writer, customScalarAdapters, value.entries)
      writer.B("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

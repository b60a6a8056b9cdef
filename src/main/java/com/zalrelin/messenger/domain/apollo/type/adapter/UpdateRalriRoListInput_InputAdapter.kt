/*
 * Serializes UpdateRalriRoListInput as an input object's fields, an entries array followed by an
 * id string, with the braces supplied by the caller's obj() wrapper.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UpdateRalriRoListInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes UpdateRalriRoListInput; both fields are required, so both are written
 * unconditionally.
 */
object UpdateRalriRoListInput_InputAdapter : Adapter<UpdateRalriRoListInput> {
  /**
   * Reading throws IllegalStateException, as it does for the other input adapters.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateRalriRoListInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateRalriRoListInput) {
    with(writer) {
      // entries is written before id, and each entry's fields come from
      // RalriRoEntryInput_InputAdapter.
      writer.name("entries")
      // entries has no nullable() wrapper, so neither the list nor any element may be null; each
      // element is written as a braced object, and an empty list writes "entries":[].
      RalriRoEntryInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.entries)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

/*
 * Serializes the mutation's variables as a single input field whose value the input adapter writes
 * as a nested object. Reading is not supported and always throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifyRalriRoListMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyRalriRoListInput_InputAdapter

object ModifyRalriRoListMutation_VariablesAdapter : Adapter<ModifyRalriRoListMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyRalriRoListMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyRalriRoListMutation,
  ) {
    // Writes only a name and value, so the caller must already have opened the variables object
    // and must close it afterwards.
    writer.name("input")
    ModifyRalriRoListInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

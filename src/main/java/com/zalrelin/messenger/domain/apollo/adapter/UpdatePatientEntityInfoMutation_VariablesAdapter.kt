/*
 * Writes the updatePatientEntityInfo mutation's variables, one input key holding the
 * UpdatePatientEntityInfoInput object, and refuses to read them: fromJson always throws an
 * IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdatePatientEntityInfoMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdatePatientEntityInfoInput_InputAdapter

object UpdatePatientEntityInfoMutation_VariablesAdapter : Adapter<UpdatePatientEntityInfoMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePatientEntityInfoMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePatientEntityInfoMutation,
  ) {
    writer.name("input")
    // obj() opens and closes a nested JSON object around the input adapter's fields, inside the
    // object the caller has already begun.
    UpdatePatientEntityInfoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

/*
 * Serializes the variables of the group-schedule update mutation. toJson writes the single "input"
 * variable as a nested object through the input adapter wrapped with obj(). fromJson always throws
 * IllegalStateException, so the adapter is used only for writing.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateNormeMexGroupScheduleMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateNormeMexGroupScheduleInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateNormeMexGroupScheduleMutation_VariablesAdapter :
    Adapter<UpdateNormeMexGroupScheduleMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNormeMexGroupScheduleMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateNormeMexGroupScheduleMutation,
  ) {
    // Only this name/value pair is written, so the enclosing variables object must already be
    // open.
    writer.name("input")
    UpdateNormeMexGroupScheduleInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

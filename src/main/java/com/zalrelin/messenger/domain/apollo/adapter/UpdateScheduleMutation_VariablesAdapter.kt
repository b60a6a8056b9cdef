/*
 * Writes the variables of UpdateScheduleMutation as a single input entry whose contents come from
 * UpdateScheduleInput_InputAdapter. fromJson refuses to parse.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateScheduleMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateScheduleInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateScheduleMutation_VariablesAdapter : Adapter<UpdateScheduleMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduleMutation {
    // Variables only go out as JSON and are never read back, so this direction throws
    // IllegalStateException immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateScheduleMutation,
   ) {
    writer.name("input")
    UpdateScheduleInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

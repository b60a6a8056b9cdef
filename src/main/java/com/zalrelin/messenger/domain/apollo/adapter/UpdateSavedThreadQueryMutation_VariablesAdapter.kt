/*
 * Writes the variables of UpdateSavedThreadQueryMutation as a JSON object that contains only the
 * input field, and leaves the contents of that field to the input-type adapter. Parsing variables
 * is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateSavedThreadQueryMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateSavedThreadQueryInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateSavedThreadQueryMutation_VariablesAdapter : Adapter<UpdateSavedThreadQueryMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSavedThreadQueryMutation {
    // This adapter is used only for writing variables, so reading throws IllegalStateException
    // immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSavedThreadQueryMutation,
   ) {
    writer.name("input")
    UpdateSavedThreadQueryInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

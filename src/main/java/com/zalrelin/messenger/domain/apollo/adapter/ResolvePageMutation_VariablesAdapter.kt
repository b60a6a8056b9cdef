/*
 * Writes the variables of ResolvePageMutation as one input field that holds the object from
 * ResolvePageInput_InputAdapter. fromJson always throws because this adapter is write-only.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ResolvePageMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ResolvePageInput_InputAdapter

object ResolvePageMutation_VariablesAdapter : Adapter<ResolvePageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResolvePageMutation = throw IllegalStateException("Input type used in output position")
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResolvePageMutation) {
    // Only the name and value are written, so the enclosing JSON object must already be open when
    // toJson runs.
    writer.name("input")
    ResolvePageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

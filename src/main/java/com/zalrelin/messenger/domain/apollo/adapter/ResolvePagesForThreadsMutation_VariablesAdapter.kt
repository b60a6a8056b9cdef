/*
 * Serializes the variables of ResolvePagesForThreadsMutation as a single input field holding the
 * object from ResolvePagesForThreadsInput_InputAdapter. Parsing variables is not supported, and
 * fromJson throws an IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ResolvePagesForThreadsMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ResolvePagesForThreadsInput_InputAdapter

object ResolvePagesForThreadsMutation_VariablesAdapter : Adapter<ResolvePagesForThreadsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResolvePagesForThreadsMutation = throw IllegalStateException("Input type used in output position")
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResolvePagesForThreadsMutation) {
    // No beginObject call appears here, so the caller must have opened the enclosing variables
    // object and must close it after toJson returns.
    writer.name("input")
    ResolvePagesForThreadsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

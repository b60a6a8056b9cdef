/*
 * Writes the variables of AcceptInterimCallMutation as JSON, as a single input entry that
 * AcceptInterimCallInput_InputAdapter encodes inside its own object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.AcceptInterimCallMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.AcceptInterimCallInput_InputAdapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AcceptInterimCallMutation_VariablesAdapter : Adapter<AcceptInterimCallMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInterimCallMutation {
    // Variables are only ever serialized, so reading them back always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AcceptInterimCallMutation,
  ) {
    // The name and value are written without opening an object, so the caller must already have
    // begun the variables object.
    writer.name("input")
    AcceptInterimCallInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.input)
  }
}

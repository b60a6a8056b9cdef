/*
 * Serializes DeleteNormeMexMutation.input under the name input and leaves the encoding of its
 * fields to DeleteNormeMexGroupInput_InputAdapter through obj(); fromJson throws
 * IllegalStateException on every call.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteNormeMexMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteNormeMexGroupInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the deleteNormeMex mutation's variables. It can never parse them.
 */
object DeleteNormeMexMutation_VariablesAdapter : Adapter<DeleteNormeMexMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteNormeMexMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteNormeMexMutation
  ) {
    // The caller owns the enclosing variables object, and this writes just the one name and value
    // inside it.
    writer.name("input")
    DeleteNormeMexGroupInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}

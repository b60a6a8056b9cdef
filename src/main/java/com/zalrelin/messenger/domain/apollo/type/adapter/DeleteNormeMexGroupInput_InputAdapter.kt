/*
 * Request JSON for this group deletion carries only the id key. toJson writes that pair into an
 * object the caller has already opened, and fromJson refuses to build the type from a response.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.DeleteNormeMexGroupInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Serializes DeleteNormeMexGroupInput for requests only; the single required id is always
 * written.
 */
object DeleteNormeMexGroupInput_InputAdapter : Adapter<DeleteNormeMexGroupInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteNormeMexGroupInput {
    // Any read attempt ends here with an IllegalStateException, so this adapter must be used only
    // for outgoing variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteNormeMexGroupInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}

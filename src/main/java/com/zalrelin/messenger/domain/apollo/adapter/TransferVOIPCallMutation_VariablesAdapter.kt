/*
 * Writes the mutation's single required variable under the key input by delegating to the
 * TransferVOIPCallInput adapter; fromJson always throws, so this adapter only serializes.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.zalrelin.messenger.domain.apollo.TransferVOIPCallMutation
import com.apollographql.apollo3.api.obj

public object TransferVOIPCallMutation_VariablesAdapter : com.apollographql.apollo3.api.Adapter<TransferVOIPCallMutation> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): TransferVOIPCallMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: com.apollographql.apollo3.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    `value`: TransferVOIPCallMutation,
  ) {
    writer.name("input")
    // obj(false) wraps the input adapter without buffering, so the input's fields are written as a
    // JSON object under input.
    com.zalrelin.messenger.domain.apollo.type.adapter.TransferVOIPCallInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)
  }
}

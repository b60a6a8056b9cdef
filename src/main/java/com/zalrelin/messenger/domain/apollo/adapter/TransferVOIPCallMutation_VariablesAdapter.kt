package com.zalrelin.messenger.domain.apollo.adapter

import com.zalrelin.messenger.domain.apollo.TransferVOIPCallMutation

/**
 * Writes the mutation's single input variable; reading always throws.
 */
public object TransferVOIPCallMutation_VariablesAdapter : com.apollographql.apollo3.api.Adapter<TransferVOIPCallMutation> {
  override fun fromJson(reader: json.JsonReader2, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): TransferVOIPCallMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    `value`: TransferVOIPCallMutation,
  ) {
    writer.name("input")
    // input is always written, through TransferVOIPCallInput_InputAdapter.
    com.apollographql.apollo3.api.Adapters.obj(com.zalrelin.messenger.domain.apollo.type.adapter.TransferVOIPCallInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.input)
  }
}

/*
 * Writes the DeleteAccountMutation variables as a single input field encoded by
 * DeleteAccountInput_InputAdapter; the variables are write-only, so fromJson throws
 * IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteAccountMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteAccountInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteAccountMutation_VariablesAdapter : Adapter<DeleteAccountMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteAccountMutation
  ) {
    // There is no beginObject here because the caller must already have the variables object open,
    // and a bare name is only valid inside one.
    writer.name("input")
    DeleteAccountInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}

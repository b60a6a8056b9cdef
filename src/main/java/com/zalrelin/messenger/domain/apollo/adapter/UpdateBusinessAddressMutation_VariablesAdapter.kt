/*
 * Serializes the variables of UpdateBusinessAddressMutation to JSON. toJson writes a single
 * "input" field through the input-type adapter, while fromJson only throws, so this adapter works
 * in one direction.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateBusinessAddressMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateBusinessAddressInput_InputAdapter

public object UpdateBusinessAddressMutation_VariablesAdapter : Adapter<UpdateBusinessAddressMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBusinessAddressMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateBusinessAddressMutation,
  ) {
    // Only the name and its value are written; the caller must already have opened the enclosing
    // JSON object on the writer.
    writer.name("input")
    UpdateBusinessAddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters, `value`.input)
  }
}

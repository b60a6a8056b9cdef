/*
 * Serializes the mutation's variables as one input field and hands the nested object to the input
 * adapter wrapped with obj(). The fromJson side always throws because this adapter only writes.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifySavedThreadQueryListsOrderMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifySavedThreadQueryListsOrderInput_InputAdapter

object ModifySavedThreadQueryListsOrderMutation_VariablesAdapter :
    Adapter<ModifySavedThreadQueryListsOrderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifySavedThreadQueryListsOrderMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifySavedThreadQueryListsOrderMutation,
  ) {
    // Emits just a name and value, so it must run inside a variables object that the caller has
    // already begun and will end.
    writer.name("input")
    ModifySavedThreadQueryListsOrderInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}

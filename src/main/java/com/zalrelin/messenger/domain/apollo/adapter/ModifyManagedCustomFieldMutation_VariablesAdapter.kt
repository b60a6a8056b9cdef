/*
 * Writes the mutation's variables as JSON under a single "input" key, whose object comes from the
 * input-type adapter wrapped in obj(). Reading is not supported: fromJson always throws
 * IllegalStateException, so this adapter only works when serializing.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifyManagedCustomFieldMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyManagedCustomFieldInput_InputAdapter

public object ModifyManagedCustomFieldMutation_VariablesAdapter : Adapter<ModifyManagedCustomFieldMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyManagedCustomFieldMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyManagedCustomFieldMutation
  ) {
    writer.name("input")
    ModifyManagedCustomFieldInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

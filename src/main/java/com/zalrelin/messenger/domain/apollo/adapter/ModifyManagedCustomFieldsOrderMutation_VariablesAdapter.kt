/*
 * Serializes the fields-order mutation's variables as one "input" key, whose object is written by
 * the order input adapter, with obj() opening and closing that object. fromJson always throws
 * IllegalStateException, so this adapter supports writing only and never reads variables back from
 * JSON.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifyManagedCustomFieldsOrderMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyManagedCustomFieldsOrderInput_InputAdapter

public object ModifyManagedCustomFieldsOrderMutation_VariablesAdapter :
    Adapter<ModifyManagedCustomFieldsOrderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyManagedCustomFieldsOrderMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyManagedCustomFieldsOrderMutation
  ) {
    writer.name("input")
    ModifyManagedCustomFieldsOrderInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

/*
 * Writes the mutation's variables as a JSON field named input. The value itself goes to the
 * input-type adapter, wrapped in obj() so it becomes a nested object. Reading is not supported:
 * fromJson always throws IllegalStateException, so this adapter can serialize variables but never
 * parse them.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

// AUTO-GENERATED FILE. DO NOT MODIFY.

object OverrideScheduleResourceAssociationActiveActionMutation_VariablesAdapter : Adapter<com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation) {
    writer.name("input")
    com.zalrelin.messenger.domain.apollo.type.adapter.OverrideScheduleResourceAssociationActiveActionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

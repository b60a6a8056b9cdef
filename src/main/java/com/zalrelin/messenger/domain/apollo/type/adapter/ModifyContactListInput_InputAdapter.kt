/*
 * Writes a ModifyContactListInput as a GraphQL input object and refuses reads. Its three fields
 * are required and are written on every call in the order filter, id, name. filter is nested
 * through EntityListFilterInput_InputAdapter.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModifyContactListInput_InputAdapter : Adapter<ModifyContactListInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyContactListInput {
    // Reading this input type always throws an IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyContactListInput,
  ) {
    // There are no Optional checks, so every key is always emitted, and each adapter expects a
    // non-null value.
    writer.name("filter")
    EntityListFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}

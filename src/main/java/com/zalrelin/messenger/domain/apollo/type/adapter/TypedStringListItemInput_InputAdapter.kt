/*
 * Writes one TypedStringListItemInput as a type and value pair. It serves as the element adapter
 * for list items and cannot be read back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.TypedStringListItemInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypedStringListItemInput_InputAdapter : Adapter<TypedStringListItemInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedStringListItemInput = throw IllegalStateException("Input type used in output position")
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypedStringListItemInput,
  ) {
    writer.name("type")
    // The enum type is written through its response adapter, which emits the enum's rawValue as a
    // plain string.
    TypedStringListItemType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

    writer.name("value")
    // value is non-optional and written with StringAdapter, so it always follows type.
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}

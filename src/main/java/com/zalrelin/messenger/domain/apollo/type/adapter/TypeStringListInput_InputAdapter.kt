/*
 * Writes a TypeStringListInput whose only possible key is items, and reading one from JSON is
 * rejected. When items is Absent, this method writes nothing, so the enclosing object ends up with
 * no keys.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.TypeStringListInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypeStringListInput_InputAdapter : Adapter<TypeStringListInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypeStringListInput = throw IllegalStateException("Input type used in output position")
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypeStringListInput,
  ) {
    if (value.items is Optional.Present) {
      writer.name("items")
      // The adapter chain applies from right to left. present() unwraps the Optional, nullable()
      // writes null for a null list, list() writes a JSON array, and obj() wraps each element in
      // its own object. For example, Present(listOf(item)) becomes "items": [{"type": ...,
      // "value": ...}].
      TypedStringListItemInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.items)
    }
  }
}

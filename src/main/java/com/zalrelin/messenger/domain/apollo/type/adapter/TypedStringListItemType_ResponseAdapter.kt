/*
 * Encodes and decodes TypedStringListItemType as one JSON string. The list-item input adapter also
 * calls toJson here, so response reading and request writing share the rawValue text.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.TypedStringListItemType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypedStringListItemType_ResponseAdapter : Adapter<TypedStringListItemType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedStringListItemType {
    // The !! turns a missing string into a NullPointerException.
    val rawValue = reader.nextString()!!
    return TypedStringListItemType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypedStringListItemType,
  ) {
    writer.value(value.rawValue)
  }
}

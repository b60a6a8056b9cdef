/*
 * Turns a ForeignEntityType into its rawValue string for requests, and turns a string read from
 * JSON back into the enum through ForeignEntityType.safeValueOf.
 * ForeignEntityTypeFilterInput_InputAdapter applies it to each list element.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ForeignEntityType

public object ForeignEntityType_ResponseAdapter : Adapter<ForeignEntityType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ForeignEntityType {
    // If the token reads as null, the !! operator throws NullPointerException before any lookup.
    val rawValue = reader.nextString()!!
    return ForeignEntityType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ForeignEntityType
  ) {
    writer.value(value.rawValue)
  }
}

/*
 * Converts CallRole to and from its JSON string form, reading a string token into
 * CallRole.safeValueOf and writing the value's rawValue back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CallRole
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CallRole_ResponseAdapter : Adapter<CallRole> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallRole {
    // The non-null assertion makes a null token throw before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return CallRole.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CallRole) {
    writer.value(value.rawValue)
  }
}

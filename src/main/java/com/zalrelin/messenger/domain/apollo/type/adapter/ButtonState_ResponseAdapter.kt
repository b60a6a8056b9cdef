/*
 * Converts ButtonState to and from its JSON string form: reading takes the next string token and
 * resolves it with ButtonState.safeValueOf, and writing emits the value's rawValue string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ButtonState
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ButtonState_ResponseAdapter : Adapter<ButtonState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonState {
    // A null token fails here with a NullPointerException from the non-null assertion.
    val rawValue = reader.nextString()!!
    return ButtonState.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ButtonState) {
    writer.value(value.rawValue)
  }
}

/*
 * Reads and writes CallRoute as a plain JSON string, going through CallRoute.safeValueOf on input
 * and rawValue on output.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CallRoute_ResponseAdapter : Adapter<CallRoute> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallRoute {
    val rawValue = reader.nextString()!!
    return CallRoute.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CallRoute) {
    // CallRouteInput_InputAdapter calls this after it writes the "value" name, so this call
    // supplies only the string.
    writer.value(value.rawValue)
  }
}

/*
 * Converts SwitchActiveCallErrorCode enum values to and from JSON strings, decoding through
 * safeValueOf and encoding the rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.SwitchActiveCallErrorCode

object SwitchActiveCallErrorCode_ResponseAdapter : Adapter<SwitchActiveCallErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitchActiveCallErrorCode {
    // The !! throws NullPointerException when the reader yields null, so the value is never null
    // by the time safeValueOf runs.
    return SwitchActiveCallErrorCode.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SwitchActiveCallErrorCode) {
    writer.value(value.rawValue)
  }
}

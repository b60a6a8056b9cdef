/*
 * Converts SoftphoneCallerID enum values to and from JSON strings;
 * SoftphoneCallerIDInput_InputAdapter reuses this toJson to write its value field.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID

object SoftphoneCallerID_ResponseAdapter : Adapter<SoftphoneCallerID> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SoftphoneCallerID {
    // The !! throws NullPointerException on a JSON null instead of passing null to safeValueOf.
    return SoftphoneCallerID.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SoftphoneCallerID) {
    writer.value(value.rawValue)
  }
}

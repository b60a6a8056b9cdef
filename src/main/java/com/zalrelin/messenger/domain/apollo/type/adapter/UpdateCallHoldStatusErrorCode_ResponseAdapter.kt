/*
 * Converts the call-hold error code enum to and from its JSON string form: reading takes the next
 * string token and looks it up with safeValueOf, and writing emits the enum's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UpdateCallHoldStatusErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateCallHoldStatusErrorCode_ResponseAdapter : Adapter<UpdateCallHoldStatusErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCallHoldStatusErrorCode {
    // The !! turns a JSON null into a NullPointerException before the lookup.
    val rawValue = reader.nextString()!!
    return UpdateCallHoldStatusErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateCallHoldStatusErrorCode) {
    writer.value(value.rawValue)
  }
}

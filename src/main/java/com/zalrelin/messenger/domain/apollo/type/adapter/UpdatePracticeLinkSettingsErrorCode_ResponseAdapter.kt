/*
 * Converts UpdatePracticeLinkSettingsErrorCode to and from the single JSON string that carries it.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticeLinkSettingsErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdatePracticeLinkSettingsErrorCode_ResponseAdapter : Adapter<UpdatePracticeLinkSettingsErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePracticeLinkSettingsErrorCode {
    // The !! makes a JSON null fail with NullPointerException before any lookup; every string read
    // is handed to safeValueOf to pick the enum case.
    val rawValue = reader.nextString()!!
    return UpdatePracticeLinkSettingsErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePracticeLinkSettingsErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}

/*
 * Converts the profile-update error code enum to and from JSON: decoding reads one string token
 * and looks it up with safeValueOf, and encoding writes the enum's rawValue back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfileErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateEntityProfileErrorCode_ResponseAdapter : Adapter<UpdateEntityProfileErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEntityProfileErrorCode {
    // The !! turns a JSON null into a NullPointerException before the lookup.
    val rawValue = reader.nextString()!!
    return UpdateEntityProfileErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateEntityProfileErrorCode
  ) {
    writer.value(value.rawValue)
  }
}

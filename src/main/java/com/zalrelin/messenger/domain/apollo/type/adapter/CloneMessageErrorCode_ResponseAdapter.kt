/*
 * Converts the CloneMessageErrorCode enum to and from its raw JSON string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CloneMessageErrorCode

object CloneMessageErrorCode_ResponseAdapter : Adapter<CloneMessageErrorCode> {

  /**
   * !! throws on a JSON null, and any string goes to safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CloneMessageErrorCode = CloneMessageErrorCode.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CloneMessageErrorCode) {
    // Writes rawValue, which is what fromJson reads.
    writer.value(value.rawValue)
  }
}

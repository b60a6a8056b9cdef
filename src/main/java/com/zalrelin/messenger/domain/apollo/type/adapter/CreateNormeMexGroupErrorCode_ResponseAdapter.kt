/*
 * Reads and writes CreateNormeMexGroupErrorCode as a JSON string, resolving incoming text through
 * safeValueOf and writing rawValue on output.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CreateNormeMexGroupErrorCode

object CreateNormeMexGroupErrorCode_ResponseAdapter : Adapter<CreateNormeMexGroupErrorCode> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNormeMexGroupErrorCode {
    // nextString is called once to consume the token, and the !! turns a JSON null into a
    // NullPointerException, so the field is treated as non-null.
    val rawValue = reader.nextString()!!
    return CreateNormeMexGroupErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNormeMexGroupErrorCode) {
    writer.value(value.rawValue)
  }
}

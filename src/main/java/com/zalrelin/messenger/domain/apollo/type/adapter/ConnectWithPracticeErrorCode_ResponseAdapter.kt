/*
 * Converts ConnectWithPracticeErrorCode between the enum and its JSON string: fromJson passes the
 * string it reads to safeValueOf, and toJson writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ConnectWithPracticeErrorCode

object ConnectWithPracticeErrorCode_ResponseAdapter : Adapter<ConnectWithPracticeErrorCode> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectWithPracticeErrorCode {
    // The !! makes a JSON null token throw a NullPointerException rather than map to an enum
    // constant.
    val rawValue = reader.nextString()!!
    return ConnectWithPracticeErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectWithPracticeErrorCode) {
    writer.value(value.rawValue)
  }
}

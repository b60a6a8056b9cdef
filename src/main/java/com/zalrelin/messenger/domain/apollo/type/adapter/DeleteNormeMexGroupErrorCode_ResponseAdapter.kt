/*
 * Reading takes the raw string from nextString and lets safeValueOf build the result. Writing does
 * the reverse and emits rawValue as a bare JSON string, with no surrounding object.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DeleteNormeMexGroupErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Converts DeleteNormeMexGroupErrorCode to and from its raw string, with safeValueOf covering
 * codes this client does not know.
 */
object DeleteNormeMexGroupErrorCode_ResponseAdapter : Adapter<DeleteNormeMexGroupErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteNormeMexGroupErrorCode {
    // If the response holds null here, the !! throws a NullPointerException before safeValueOf
    // runs.
    return DeleteNormeMexGroupErrorCode.safeValueOf(reader.nextString()!!)
  }
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DeleteNormeMexGroupErrorCode) {
    writer.value(value.rawValue)
  }
}

/*
 * Maps UpdateThreadAssignmentsErrorCode to and from a JSON string. It reads through safeValueOf
 * and writes the constant's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadAssignmentsErrorCode

object UpdateThreadAssignmentsErrorCode_ResponseAdapter : Adapter<UpdateThreadAssignmentsErrorCode>
    {
  /**
   * A non-string token or a JSON null does not produce a code. The null case fails at the !!
   * operator with a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateThreadAssignmentsErrorCode = UpdateThreadAssignmentsErrorCode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateThreadAssignmentsErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}

/*
 * Writes a ThreadAssignmentInput as GraphQL input JSON. The two optional entity IDs are written
 * only when set, while threadID is always written. Reading this type is not supported.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.ThreadAssignmentInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThreadAssignmentInput_InputAdapter : Adapter<ThreadAssignmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadAssignmentInput {
    // Only the toJson direction exists for this input type; reading one fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadAssignmentInput,
  ) {
    // When the value is Absent, the key is left out entirely. A Present wrapping null still writes
    // the key with JSON null, which keeps "not given" apart from "explicitly null".
    if (value.assignToEntityID is Optional.Present) {
      writer.name("assignToEntityID")
      // present() unwraps the Optional, and NullableStringAdapter then writes either the string or
      // JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.assignToEntityID)
    }

    if (value.expectedAssignedEntityID is Optional.Present) {
      writer.name("expectedAssignedEntityID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.expectedAssignedEntityID)
    }

    // threadID is not optional, so it is written every time, after any optional keys.
    writer.name("threadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
  }
}

/*
 * Writes a ThreadPresenceInput as GraphQL input JSON: an optional status, then the required
 * threadID. Reading this type back is not supported.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.ThreadPresenceInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThreadPresenceInput_InputAdapter : Adapter<ThreadPresenceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadPresenceInput {
    // Only writing is supported for this input type; reading throws here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadPresenceInput,
  ) {
    // When status is Absent, it is left out. When it is Present, it may still hold null, which is
    // then written as JSON null.
    if (value.status is Optional.Present) {
      writer.name("status")
      // The adapters run from the outside in. present() unwraps the Optional, nullable() writes
      // JSON null for a null value, and a non-null status goes to PresenceStatus_ResponseAdapter.
      PresenceStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }

    writer.name("threadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
  }
}

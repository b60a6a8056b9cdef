/*
 * Writes the send-calls-to-voicemail query variables into the request JSON. nodeID is always
 * written, while subkey is written only when the caller supplied it.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.SendCallsToVoiceMailQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SendCallsToVoiceMailQuery_VariablesAdapter : Adapter<SendCallsToVoiceMailQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendCallsToVoiceMailQuery {
    // Variables are never parsed from JSON, so this always throws an IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendCallsToVoiceMailQuery,
  ) {
    writer.name("nodeID")
    StringAdapter.toJson(writer, customScalarAdapters, value.nodeID)

    // Optional.Absent leaves subkey out of the JSON entirely. Optional.Present(null) writes
    // "subkey": null through NullableStringAdapter.present(), so a missing value and an explicit
    // null reach the server differently.
    if (value.subkey is Optional.Present) {
      writer.name("subkey")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subkey)
    }
  }
}

/*
 * Writes the variables of a TranscribeVoicemailQuery as JSON: nodeID always, and subkey only when
 * it is Optional.Present, so an Absent subkey is left out rather than sent as null. fromJson
 * always throws, so the adapter can only serialize.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.zalrelin.messenger.domain.apollo.TranscribeVoicemailQuery
import com.apollographql.apollo3.api.present

public object TranscribeVoicemailQuery_VariablesAdapter : com.apollographql.apollo3.api.Adapter<TranscribeVoicemailQuery> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): TranscribeVoicemailQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: com.apollographql.apollo3.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    `value`: TranscribeVoicemailQuery,
  ) {
    writer.name("nodeID")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.nodeID)
    // A Present value wrapping null is still written, as an explicit JSON null.
    if (value.subkey is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("subkey")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subkey)
    }
  }
}

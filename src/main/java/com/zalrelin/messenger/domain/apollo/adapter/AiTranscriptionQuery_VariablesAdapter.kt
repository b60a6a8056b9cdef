/*
 * Serializes the single transcriptionJobID variable of AiTranscriptionQuery into JSON. Reading
 * variables back is not supported, and fromJson throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.AiTranscriptionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AiTranscriptionQuery_VariablesAdapter : Adapter<AiTranscriptionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AiTranscriptionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AiTranscriptionQuery) {
    // The ID is written with the non-null StringAdapter as one name/value pair, inside an object
    // the caller has already opened.
    writer.name("transcriptionJobID")
    StringAdapter.toJson(writer, customScalarAdapters, value.transcriptionJobID)
  }
}

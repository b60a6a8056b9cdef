/*
 * Converts the AISummarization fragment to and from JSON for Apollo. fromJson reads fields by name
 * into nullable locals and builds the data class, while toJson writes the same six fields back.
 * Both work on the members of a JSON object the caller has already opened; neither begins nor ends
 * it. The error field goes through the nullable wrapper of SummarizationError_ResponseAdapter, so
 * it may be absent or null, whereas the other five must be present.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.zalrelin.messenger.domain.apollo.type.SummarizationError
import com.zalrelin.messenger.domain.apollo.type.adapter.SummarizationError_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AISummarizationImpl_ResponseAdapter {
  object AISummarization : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AISummarization> {
    /**
     * The position of each name in this list is the index selectName returns and the when branches
     * in fromJson match, so this order must stay in step with those branches; for example,
     * "previewMarkup" is index 2.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "deleted",
      "pendingCompletion",
      "previewMarkup",
      "previewTrimmed",
      "summarizationJobID",
      "error"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.AISummarization {
      // Locals start as null so that a field missing from the JSON can be detected when the object
      // is built.
      var _deleted: Boolean? = null
      var _pendingCompletion: Boolean? = null
      var _previewMarkup: String? = null
      var _previewTrimmed: Boolean? = null
      var _summarizationJobID: String? = null
      var _error: SummarizationError? = null
      while (true) {
        // Any result outside 0 to 5 ends the loop, and a name seen twice overwrites the earlier
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pendingCompletion = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _previewMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _previewTrimmed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _summarizationJobID = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _error = SummarizationError_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws if its required field never appeared; only error may stay null.
      return com.zalrelin.messenger.domain.apollo.fragment.AISummarization(
        deleted = _deleted!!,
        pendingCompletion = _pendingCompletion!!,
        previewMarkup = _previewMarkup!!,
        previewTrimmed = _previewTrimmed!!,
        summarizationJobID = _summarizationJobID!!,
        error = _error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.AISummarization,
    ) {
      // Names are written in the same order as RESPONSE_NAMES, each followed by its value.
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("pendingCompletion")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.pendingCompletion)
      writer.name("previewMarkup")
      StringAdapter.toJson(writer, customScalarAdapters, value.previewMarkup)
      writer.name("previewTrimmed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.previewTrimmed)
      writer.name("summarizationJobID")
      StringAdapter.toJson(writer, customScalarAdapters, value.summarizationJobID)
      writer.name("error")
      SummarizationError_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }
}

/*
 * Converts the AI transcription configuration JSON to and from its data class, reading a
 * permission list, a flag and a mode through the shared scalar, list and enum adapters. fromJson
 * collects fields by matched key in any order, and toJson writes them in a fixed order.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.domain.apollo.type.adapter.AITranscriptionMode_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.PermissionStatus_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AiTranscriptionConfigurationImpl_ResponseAdapter {

  object AiTranscriptionConfiguration : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AiTranscriptionConfiguration> {
    /**
     * Positions in this list are the branch numbers in fromJson, so the two must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "allowModifyTranscriptionModes",
      "allowTranscriptionModeSummarizeAndTranscribe",
      "transcriptionMode",
    )

    /**
     * Every field is required: an absent key leaves its local null, and the !! in the constructor
     * call throws NullPointerException. A duplicated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.AiTranscriptionConfiguration {
      var _allowModifyTranscriptionModes: List<PermissionStatus>? = null
      var _allowTranscriptionModeSummarizeAndTranscribe: Boolean? = null
      var _transcriptionMode: AITranscriptionMode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array element by element with the enum adapter; an empty array
          // gives an empty list.
          0 -> _allowModifyTranscriptionModes = PermissionStatus_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> _allowTranscriptionModeSummarizeAndTranscribe = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _transcriptionMode = AITranscriptionMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.AiTranscriptionConfiguration(
        allowModifyTranscriptionModes = _allowModifyTranscriptionModes!!,
        allowTranscriptionModeSummarizeAndTranscribe = _allowTranscriptionModeSummarizeAndTranscribe!!,
        transcriptionMode = _transcriptionMode!!
      )
    }

    /**
     * The caller opens and closes the surrounding object; each name is written just before its
     * value, so the output pairs up the way the reader expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.zalrelin.messenger.domain.apollo.fragment.AiTranscriptionConfiguration) {
      writer.name("allowModifyTranscriptionModes")
      PermissionStatus_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.allowModifyTranscriptionModes)

      writer.name("allowTranscriptionModeSummarizeAndTranscribe")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowTranscriptionModeSummarizeAndTranscribe)

      writer.name("transcriptionMode")
      AITranscriptionMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.transcriptionMode)
    }
  }
}

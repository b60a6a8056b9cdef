/*
 * Maps the JSON response of the AI-transcription delete mutation to
 * DeleteAITranscriptionMutation.Data and back. Data reads the one top-level field and passes its
 * nested object, through obj(), to DeleteAITranscription, which reads an optional error message
 * and a required success flag.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteAITranscriptionMutation

object DeleteAITranscriptionMutation_ResponseAdapter {
  object Data : Adapter<DeleteAITranscriptionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteAITranscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAITranscriptionMutation.Data {
      var deleteAITranscription: DeleteAITranscriptionMutation.DeleteAITranscription? = null

      // Reads until selectName reports no further listed name; the only branch maps index 0 to the
      // nested object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deleteAITranscription = DeleteAITranscription.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException when deleteAITranscription never appeared in the response.
      return DeleteAITranscriptionMutation.Data(
        deleteAITranscription = deleteAITranscription!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteAITranscriptionMutation.Data) {
      writer.name("deleteAITranscription")
      DeleteAITranscription.obj().toJson(writer, customScalarAdapters, value.deleteAITranscription)
    }
  }

  object DeleteAITranscription : Adapter<DeleteAITranscriptionMutation.DeleteAITranscription> {
    /**
     * Index 0 is errorMessage and 1 is success, matching the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAITranscriptionMutation.DeleteAITranscription {
      var errorMessage: String? = null
      var success: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required. Example: {"success": true} with no errorMessage yields success =
      // true and errorMessage = null.
      return DeleteAITranscriptionMutation.DeleteAITranscription(
        errorMessage = errorMessage,
        success = success!!
      )
    }

    /**
     * Always writes both names, and writes errorMessage as JSON null when it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteAITranscriptionMutation.DeleteAITranscription) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}

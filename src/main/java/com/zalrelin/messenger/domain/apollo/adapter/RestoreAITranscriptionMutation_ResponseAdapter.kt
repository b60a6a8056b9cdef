/*
 * Reads and writes the response data of RestoreAITranscriptionMutation. Data reads the
 * restoreAITranscription field and delegates its nested object to RestoreAITranscription, which
 * has a nullable errorMessage and a required success flag. fromJson gathers values through
 * selectName in a loop and checks required fields only after the loop ends. toJson writes the same
 * fields in list order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.RestoreAITranscriptionMutation

object RestoreAITranscriptionMutation_ResponseAdapter {
  object Data : Adapter<RestoreAITranscriptionMutation.Data> {
    /**
     * The list index of each name is the number that selectName returns and that the when branch
     * below matches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "restoreAITranscription"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestoreAITranscriptionMutation.Data {
      var restoreAITranscription: RestoreAITranscriptionMutation.RestoreAITranscription? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the reader step into the nested object before
          // RestoreAITranscription.fromJson reads its fields, and step out afterwards.
          0 -> restoreAITranscription = RestoreAITranscription.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if restoreAITranscription never appeared in the response.
      return RestoreAITranscriptionMutation.Data(
        restoreAITranscription = restoreAITranscription!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RestoreAITranscriptionMutation.Data) {
      writer.name("restoreAITranscription")
      RestoreAITranscription.obj().toJson(writer, customScalarAdapters, value.restoreAITranscription)
    }
  }

  object RestoreAITranscription : Adapter<RestoreAITranscriptionMutation.RestoreAITranscription> {
    val RESPONSE_NAMES: List<String> = listOf(
    "errorMessage",
    "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestoreAITranscriptionMutation.RestoreAITranscription {
      var errorMessage: String? = null
      var success: Boolean? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // errorMessage uses NullableStringAdapter, so both a JSON null and an absent field leave
          // it null.
          0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // success must be present. For example, {"errorMessage": null} alone leaves success
          // null, and the !! below throws.
          1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return RestoreAITranscriptionMutation.RestoreAITranscription(
        errorMessage = errorMessage,
        success = success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RestoreAITranscriptionMutation.RestoreAITranscription) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}

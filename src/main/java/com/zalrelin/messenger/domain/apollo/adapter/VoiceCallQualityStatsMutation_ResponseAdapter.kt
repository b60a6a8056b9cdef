/*
 * Converts the result of the voice call quality stats mutation between JSON and model objects.
 * Data reads the single top-level field and hands its object to VoiceCallQualityStats, which
 * collects success, errorMessage and errorCode. Both readers loop over keys until selectName
 * yields an index outside RESPONSE_NAMES, then build the model, failing if a required field never
 * appeared. Writing mirrors reading and emits the fields in list order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.VoiceCallQualityStatsMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CallStatsErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoiceCallQualityStatsMutation_ResponseAdapter {
  object Data : Adapter<VoiceCallQualityStatsMutation.Data> {
    /**
     * selectName returns a position in this list, so the order here must match the when branches
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "voiceCallQualityStats"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallQualityStatsMutation.Data {
      var _voiceCallQualityStats: VoiceCallQualityStatsMutation.VoiceCallQualityStats? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _voiceCallQualityStats = VoiceCallQualityStats.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If voiceCallQualityStats never appeared, the !! throws a NullPointerException instead of
      // building Data.
      return VoiceCallQualityStatsMutation.Data(
        voiceCallQualityStats = _voiceCallQualityStats!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VoiceCallQualityStatsMutation.Data) {
      writer.name("voiceCallQualityStats")
      VoiceCallQualityStats.obj().toJson(writer, customScalarAdapters, value.voiceCallQualityStats)
    }
  }

  object VoiceCallQualityStats : Adapter<VoiceCallQualityStatsMutation.VoiceCallQualityStats> {
    val RESPONSE_NAMES: List<String> = listOf(
      "success",
      "errorMessage",
      "errorCode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallQualityStatsMutation.VoiceCallQualityStats {
      var _success: Boolean? = null
      var _errorMessage: String? = null
      var _errorCode: com.zalrelin.messenger.domain.apollo.type.CallStatsErrorCode? = null
      while(true) {
        // A key seen twice keeps its last value, since each branch simply overwrites its variable.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null code rather than passing it on to the enum
          // adapter.
          2 -> _errorCode = CallStatsErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required; the two error fields stay null when missing, as in a reply
      // holding just success true.
      return VoiceCallQualityStatsMutation.VoiceCallQualityStats(
        success = _success!!,
        errorMessage = _errorMessage,
        errorCode = _errorCode
      )
    }

    /**
     * Writes all three keys, with explicit nulls for absent error fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VoiceCallQualityStatsMutation.VoiceCallQualityStats) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("errorCode")
      CallStatsErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
    }
  }
}

/*
 * Converts the JSON result of CallStatsMutation into its Kotlin model and back. Data reads the
 * callStats object through the CallStats adapter. That adapter collects an optional error code, an
 * optional error message and a required success flag. Nothing here rewinds the reader, and obj()
 * is called without the buffering flag.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CallStatsMutation
import com.zalrelin.messenger.domain.apollo.type.CallStatsErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CallStatsErrorCode_ResponseAdapter

public object CallStatsMutation_ResponseAdapter {
  public object Data : Adapter<CallStatsMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("callStats")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CallStatsMutation.Data {
      var callStats: CallStatsMutation.CallStats? = null
      while (true) {
        // Keys are matched by their position in RESPONSE_NAMES, and the loop stops at the first
        // result that is not a known index.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> callStats = CallStats.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If callStats is missing, the non-null assertion throws instead of returning an incomplete
      // Data.
      return CallStatsMutation.Data(
        callStats = callStats!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CallStatsMutation.Data,
    ) {
      writer.name("callStats")
      CallStats.obj().toJson(writer, customScalarAdapters, value.callStats)
    }
  }

  public object CallStats : Adapter<CallStatsMutation.CallStats> {
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CallStatsMutation.CallStats {
      var errorCode: CallStatsErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With nullable(), a JSON null error code comes back as null instead of reaching the
          // enum adapter itself.
          0 -> errorCode = CallStatsErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errorCode and errorMessage stay null when absent or null, but a missing success flag
      // throws on the assertion.
      return CallStatsMutation.CallStats(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CallStatsMutation.CallStats,
    ) {
      // All three keys are always written, and the two optional ones are written as null when they
      // have no value.
      writer.name("errorCode")
      CallStatsErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)

      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}

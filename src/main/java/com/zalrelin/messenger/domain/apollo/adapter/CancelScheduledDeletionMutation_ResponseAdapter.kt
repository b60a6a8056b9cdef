/*
 * Converts the JSON result of CancelScheduledDeletionMutation into its Kotlin model and back. Data
 * reads the cancelScheduledDeletion object and delegates it to the nested adapter. That adapter
 * collects an optional error code, an optional error message and a required success flag. The read
 * loops and the write order follow the same field list, so each key the reader accepts is also
 * written back under the same name.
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
import com.zalrelin.messenger.domain.apollo.CancelScheduledDeletionMutation
import com.zalrelin.messenger.domain.apollo.type.CancelScheduledDeletionErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CancelScheduledDeletionErrorCode_ResponseAdapter

public object CancelScheduledDeletionMutation_ResponseAdapter {
  public object Data : Adapter<CancelScheduledDeletionMutation.Data> {
    /**
     * The only recognised key sits at index 0, so any other selectName result ends the loop below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("cancelScheduledDeletion")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CancelScheduledDeletionMutation.Data {
      var cancelScheduledDeletion: CancelScheduledDeletionMutation.CancelScheduledDeletion? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cancelScheduledDeletion = CancelScheduledDeletion.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without cancelScheduledDeletion throws on the non-null assertion here.
      return CancelScheduledDeletionMutation.Data(
        cancelScheduledDeletion = cancelScheduledDeletion!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CancelScheduledDeletionMutation.Data,
    ) {
      writer.name("cancelScheduledDeletion")
      CancelScheduledDeletion.obj().toJson(writer, customScalarAdapters,
          value.cancelScheduledDeletion)
    }
  }

  public object CancelScheduledDeletion :
      Adapter<CancelScheduledDeletionMutation.CancelScheduledDeletion> {
    /**
     * The order of these names must match the indexes 0, 1 and 2 in the when below; reordering one
     * without the other would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CancelScheduledDeletionMutation.CancelScheduledDeletion {
      var errorCode: CancelScheduledDeletionErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null error code come back as null instead of reaching the enum
          // adapter.
          0 -> errorCode =
              CancelScheduledDeletionErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required. For example, an object holding just success true yields a result
      // with a null errorCode and a null errorMessage, while an object without success throws.
      return CancelScheduledDeletionMutation.CancelScheduledDeletion(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CancelScheduledDeletionMutation.CancelScheduledDeletion,
    ) {
      // Every key is always written, and the optional ones are written as null when unset, so the
      // output object always has all three names.
      writer.name("errorCode")
      CancelScheduledDeletionErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)

      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}

/*
 * Converts the JSON response of DeleteThreadMutation to Kotlin objects and back. Data reads
 * "deleteThread" and delegates its nested object to the DeleteThread adapter, which collects
 * errorCode, errorMessage and success. Values are held in nullable locals while the key loop runs,
 * and the result is built only after it ends. Required fields are checked with !! at that point.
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
import com.zalrelin.messenger.domain.apollo.DeleteThreadMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteThreadErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteThreadErrorCode_ResponseAdapter

object DeleteThreadMutation_ResponseAdapter {
  object Data : Adapter<DeleteThreadMutation.Data> {
    /**
     * The single name here maps to index 0, the only branch in the loop below; any other result
     * ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("deleteThread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteThreadMutation.Data {
      var _deleteThread: DeleteThreadMutation.DeleteThread? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object, so the reader comes back positioned
          // after the "deleteThread" value.
          0 -> _deleteThread = DeleteThread.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteThreadMutation.Data(
        deleteThread = _deleteThread!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteThreadMutation.Data,
    ) {
      writer.name("deleteThread")
      DeleteThread.obj().toJson(writer, customScalarAdapters,
          value.deleteThread)
    }
  }

  object DeleteThread : Adapter<DeleteThreadMutation.DeleteThread> {
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteThreadMutation.DeleteThread {
      var _errorCode: DeleteThreadErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      // Reading is order-independent. For example, {"errorMessage":"gone","success":false} selects
      // 1 and then 2, so errorCode stays null, errorMessage is "gone" and success is false.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode =
              DeleteThreadErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // success is the only required field here, so its absence throws NullPointerException while
      // the error fields may be null.
      return DeleteThreadMutation.DeleteThread(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteThreadMutation.DeleteThread,
    ) {
      // Keys are written in a fixed order whatever order they were read in. Through nullable(), a
      // null errorCode is written as JSON null and never reaches the enum adapter.
      writer.name("errorCode")
      DeleteThreadErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}

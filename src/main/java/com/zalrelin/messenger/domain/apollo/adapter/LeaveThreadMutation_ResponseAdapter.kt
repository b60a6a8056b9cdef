/*
 * Reads and writes the leaveThread mutation result: Data handles the top-level leaveThread field
 * and delegates its object to LeaveThread, which maps the errorCode, errorMessage and success
 * fields. Both fromJson methods collect fields in whatever order the JSON gives them and build the
 * model once the object ends. Both toJson methods write names in RESPONSE_NAMES order into an
 * object opened by the obj() wrapper.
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
import com.zalrelin.messenger.domain.apollo.LeaveThreadMutation
import com.zalrelin.messenger.domain.apollo.type.LeaveThreadErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.LeaveThreadErrorCode_ResponseAdapter

object LeaveThreadMutation_ResponseAdapter {

  // Response adapters
  object LeaveThread : Adapter<LeaveThreadMutation.LeaveThread> {
    /**
     * The position of each name is the index the when branches in fromJson match on, so the list
     * and the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaveThreadMutation.LeaveThread {
      var _errorCode: LeaveThreadErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = LeaveThreadErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success must be present: without it _success stays null and the !! throws, whereas a
      // missing errorCode or errorMessage just yields null.
      return LeaveThreadMutation.LeaveThread(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    /**
     * Null error fields are written as JSON null, so the output always carries all three names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaveThreadMutation.LeaveThread) {
      writer.name("errorCode")
      LeaveThreadErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object Data : Adapter<LeaveThreadMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("leaveThread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaveThreadMutation.Data {
      var _leaveThread: LeaveThreadMutation.LeaveThread? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _leaveThread = LeaveThread.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without leaveThread fails here with NullPointerException.
      return LeaveThreadMutation.Data(
        leaveThread = _leaveThread!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaveThreadMutation.Data) {
      writer.name("leaveThread")
      LeaveThread.obj().toJson(writer, customScalarAdapters, value.leaveThread)
    }
  }
}

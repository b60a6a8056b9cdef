/*
 * Converts the JSON response of UpdateThreadMutation to and from its typed Data, UpdateThread and
 * Thread models. Data hands its single field to UpdateThread, which hands its thread field to
 * Thread. Thread reads its own two keys, then passes the same JSON object to the ThreadDetail
 * fragment adapter. Reading matches keys by their index in each RESPONSE_NAMES list, and writing
 * emits fields in a fixed order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateThreadMutation
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetailImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateThreadErrorCode_ResponseAdapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// This file was automatically generated.
// Do not modify manually.
public object UpdateThreadMutation_ResponseAdapter {
  public object Data : Adapter<UpdateThreadMutation.Data> {
    /**
     * Fields may arrive in any order, and a repeated key overwrites the earlier value. If the
     * updateThread key never appears, the !! below throws NullPointerException, so incomplete data
     * fails instead of producing a partial Data.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateThreadMutation.Data {
      var _updateThread: UpdateThreadMutation.UpdateThread? = null
      while (true) {
        // selectName returns the key's position in RESPONSE_NAMES, so each branch number must
        // match that list's order. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateThread = UpdateThread.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateThreadMutation.Data(
        updateThread = _updateThread!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateThreadMutation.Data,
    ) {
      // No beginObject is written here, so the caller must already have opened the enclosing JSON
      // object.
      writer.name("updateThread")
      UpdateThread.obj(false).toJson(writer, customScalarAdapters, value.updateThread)
    }

    public val RESPONSE_NAMES: List<String> = listOf("updateThread")
  }

  public object UpdateThread : Adapter<UpdateThreadMutation.UpdateThread> {
    /**
     * errorCode, thread and errorMessage stay null when their keys are absent or hold null.
     * success is required, and without it the !! in the constructor call throws.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateThreadMutation.UpdateThread {
      var _errorCode: UpdateThreadErrorCode? = null
      var _thread: UpdateThreadMutation.Thread? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = UpdateThreadErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) reads the thread object buffered, which Thread.fromJson needs for its
          // rewind. nullable() turns a JSON null into a null thread.
          1 -> _thread = Thread.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateThreadMutation.UpdateThread(
        errorCode = _errorCode,
        thread = _thread,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateThreadMutation.UpdateThread,
    ) {
      writer.name("errorCode")
      UpdateThreadErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("thread")
      Thread.obj(true).nullable().toJson(writer, customScalarAdapters, value.thread)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "thread", "errorMessage", "success")
  }

  public object Thread : Adapter<UpdateThreadMutation.Thread> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateThreadMutation.Thread {
      // Only __typename and id are read here, and both are required by the !! checks below.
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start.
      reader.rewind()
      // The fragment parses the whole object again, so __typename and id are read twice. The
      // rewind succeeds only because every call site wraps Thread in obj(true).
      val threadDetail = ThreadDetailImpl_ResponseAdapter.ThreadDetail.fromJson(reader, customScalarAdapters)
      return UpdateThreadMutation.Thread(
        __typename = __typename!!,
        id = id!!,
        threadDetail = threadDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateThreadMutation.Thread,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment writes its fields into the same open object, not a nested one, which keeps
      // the output in the flat shape that fromJson reads back.
      ThreadDetailImpl_ResponseAdapter.ThreadDetail.toJson(writer, customScalarAdapters, value.threadDetail)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
  }
}

/*
 * Converts the JSON response of the thread-members update mutation into
 * UpdateThreadMembersMutation model objects and back. Data reads the single updateThread field,
 * whose adapter reads error details, a success flag and an optional thread; Thread in turn reads
 * id, __typename and a required postOptions object. PostOptions reads only __typename itself,
 * rewinds its buffered object and gives the whole object to the PostOptions fragment adapter.
 * Writing follows the same nesting in a fixed key order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateThreadMembersMutation
import com.zalrelin.messenger.domain.apollo.fragment.PostOptionsImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateThreadErrorCode_ResponseAdapter

/**
 * @see [UpdateThreadMembersMutation.Data]
 */
object UpdateThreadMembersMutation_ResponseAdapter {
  /**
   * @see [UpdateThreadMembersMutation.Data]
   */
  object Data : Adapter<UpdateThreadMembersMutation.Data> {
    /**
     * The index of updateThread in this list is the 0 matched by the when branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateThread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateThreadMembersMutation.Data {
      var updateThread: UpdateThreadMembersMutation.UpdateThread? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateThread =
              UpdateThreadMembersMutation_ResponseAdapter.UpdateThread.obj()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // !! throws NullPointerException when updateThread was absent or null in the response.
      return UpdateThreadMembersMutation.Data(
        updateThread = updateThread!!
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateThreadMembersMutation.Data) {
      // Writes only the key and value; the caller opens and closes the surrounding object.
      writer.name("updateThread")
      UpdateThreadMembersMutation_ResponseAdapter.UpdateThread.obj().toJson(writer, customScalarAdapters,
          value.updateThread)
    }
  }

  /**
   * @see [UpdateThreadMembersMutation.UpdateThread]
   */
  object UpdateThread : Adapter<UpdateThreadMembersMutation.UpdateThread> {
    /**
     * The order here is errorCode, thread, errorMessage, success, and the when branches in
     * fromJson use the same indices 0 to 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "thread", "errorMessage",
        "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateThreadMembersMutation.UpdateThread {
      var errorCode: UpdateThreadErrorCode? = null
      var thread: UpdateThreadMembersMutation.Thread? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorCode =
              UpdateThreadErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj() reads the thread object and nullable() lets a JSON null through, so thread can
          // stay null.
          1 -> thread = UpdateThreadMembersMutation_ResponseAdapter.Thread.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          2 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only success is required, so a payload with success:false and no thread still parses,
      // giving thread as null.
      return UpdateThreadMembersMutation.UpdateThread(
        errorCode = errorCode,
        thread = thread,
        errorMessage = errorMessage,
        success = success!!
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateThreadMembersMutation.UpdateThread) {
      writer.name("errorCode")
      UpdateThreadErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("thread")
      UpdateThreadMembersMutation_ResponseAdapter.Thread.obj().nullable().toJson(writer,
          customScalarAdapters, value.thread)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  /**
   * @see [UpdateThreadMembersMutation.Thread]
   */
  object Thread : Adapter<UpdateThreadMembersMutation.Thread> {
    val RESPONSE_NAMES: List<String> = listOf("postOptions", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateThreadMembersMutation.Thread {
      var postOptions: UpdateThreadMembersMutation.PostOptions? = null
      var id: String? = null
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers postOptions so PostOptions.fromJson can rewind it and let the
          // fragment adapter read the same object again.
          0 -> postOptions = UpdateThreadMembersMutation_ResponseAdapter.PostOptions
              .obj(true).fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are required here, so unlike UpdateThread.thread a missing postOptions,
      // id or __typename throws.
      return UpdateThreadMembersMutation.Thread(
        postOptions = postOptions!!,
        id = id!!,
        __typename = __typename!!
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateThreadMembersMutation.Thread) {
      writer.name("postOptions")
      UpdateThreadMembersMutation_ResponseAdapter.PostOptions.obj(true).toJson(writer, customScalarAdapters,
          value.postOptions)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * @see [UpdateThreadMembersMutation.PostOptions]
   */
  object PostOptions : Adapter<UpdateThreadMembersMutation.PostOptions> {
    /**
     * __typename is the only key read directly; the rest of the object is left to the fragment
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateThreadMembersMutation.PostOptions {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Goes back to the start of the buffered object so the fragment adapter reads every key,
      // including __typename, from the beginning.
      reader.rewind()
      val postOptions = PostOptionsImpl_ResponseAdapter.PostOptions.fromJson(reader,
          customScalarAdapters)
      // The __typename check runs only after the fragment has read the object, so a missing
      // __typename throws even when the fragment parsed.
      return UpdateThreadMembersMutation.PostOptions(
        __typename = __typename!!,
        postOptions = postOptions
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateThreadMembersMutation.PostOptions) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its keys after __typename into the same object, which the caller must
      // already have opened.
      PostOptionsImpl_ResponseAdapter.PostOptions.toJson(writer, customScalarAdapters, value.postOptions)
    }
  }
}

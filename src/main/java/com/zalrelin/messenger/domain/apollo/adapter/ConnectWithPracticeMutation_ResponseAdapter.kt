/*
 * Converts the JSON response of the connectWithPractice mutation into ConnectWithPracticeMutation
 * model objects and back, through Apollo's Adapter interface. Data reads the top-level field and
 * hands it to ConnectWithPractice, which reads the result fields and hands its thread field to
 * Thread. Thread reads __typename and id itself, then rewinds and passes the same object to
 * ThreadImpl_ResponseAdapter.Thread for the fragment's fields. The toJson methods follow the same
 * nesting and write field names in a fixed order.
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
import com.zalrelin.messenger.domain.apollo.ConnectWithPracticeMutation
import com.zalrelin.messenger.domain.apollo.fragment.ThreadImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ConnectWithPracticeErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ConnectWithPracticeErrorCode_ResponseAdapter

public object ConnectWithPracticeMutation_ResponseAdapter {
  public object Data : Adapter<ConnectWithPracticeMutation.Data> {
    /**
     * selectName returns the position of the next field's name in this list, so 0 here means
     * connectWithPractice.
     */
    public val RESPONSE_NAMES: List<String> = listOf("connectWithPractice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConnectWithPracticeMutation.Data {
      var _connectWithPractice: ConnectWithPracticeMutation.ConnectWithPractice? = null
      // The loop ends on the first selectName result that is not an index of RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around ConnectWithPractice's own field
          // loop.
          0 -> _connectWithPractice = ConnectWithPractice.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The `!!` throws if connectWithPractice never appeared, so a response without it fails here
      // instead of producing a partial Data.
      return ConnectWithPracticeMutation.Data(
        connectWithPractice = _connectWithPractice!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConnectWithPracticeMutation.Data
    ) {
      writer.name("connectWithPractice")
      ConnectWithPractice.obj().toJson(writer, customScalarAdapters, value.connectWithPractice)
    }
  }

  public object ConnectWithPractice : Adapter<ConnectWithPracticeMutation.ConnectWithPractice> {
    /**
     * Indexes 0 to 3 in this list match the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success",
        "thread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConnectWithPracticeMutation.ConnectWithPractice {
      var _errorCode: ConnectWithPracticeErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _thread: ConnectWithPracticeMutation.Thread? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // errorCode, errorMessage and thread are read through nullable adapters, so a JSON null
          // becomes null. success uses the non-null BooleanAdapter.
          0 -> _errorCode = ConnectWithPracticeErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the thread object, which lets Thread.fromJson call reader.rewind()
          // and read it a second time.
          3 -> _thread = Thread.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is forced with `!!`, so a missing success throws. The other three fields stay
      // null when absent.
      return ConnectWithPracticeMutation.ConnectWithPractice(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!,
        thread = _thread
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConnectWithPracticeMutation.ConnectWithPractice
    ) {
      // Nullable values are written as JSON null, not skipped, so all four names always appear in
      // this order.
      writer.name("errorCode")
      ConnectWithPracticeErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("thread")
      Thread.obj(true).nullable().toJson(writer, customScalarAdapters, value.thread)
    }
  }

  public object Thread : Adapter<ConnectWithPracticeMutation.Thread> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConnectWithPracticeMutation.Thread {
      var _typename: String? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object so the fragment adapter sees all of its fields.
      reader.rewind()
      // The fragment adapter reads the object from its start again, and its result is kept beside
      // the two fields read directly.
      val _thread = ThreadImpl_ResponseAdapter.Thread.fromJson(reader, customScalarAdapters)
      // A missing __typename or id makes the `!!` throw.
      return ConnectWithPracticeMutation.Thread(
        __typename = _typename!!,
        id = _id!!,
        thread = _thread
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConnectWithPracticeMutation.Thread
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // No name is written before this call, so the fragment's fields go into the same JSON
      // object, after __typename and id.
      ThreadImpl_ResponseAdapter.Thread.toJson(writer, customScalarAdapters, value.thread)
    }
  }
}

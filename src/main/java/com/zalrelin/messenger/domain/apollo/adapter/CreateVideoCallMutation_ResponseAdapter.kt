/*
 * Converts the JSON response of the create-video-call mutation into typed objects and back again.
 * Data reads the top-level "createVideoCall" object, and CreateVideoCall hands its nested "call"
 * and "thread" objects to the Call and Thread adapters. Call reads only __typename, then rewinds
 * the reader so that the fragment adapter can parse the same object a second time. Each fromJson
 * loops over selectName against its RESPONSE_NAMES, and fields marked required are forced with !!,
 * so a response missing them throws. Each toJson writes its field names in a fixed order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateVideoCallMutation
import com.zalrelin.messenger.domain.apollo.fragment.CallImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.CreateCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateCallErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
public object CreateVideoCallMutation_ResponseAdapter {
  public object CreateVideoCall : Adapter<CreateVideoCallMutation.CreateVideoCall> {
    /**
     * selectName returns a position in this list, and the branches of the when below are keyed by
     * that position, so reordering this list would map values onto the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("call", "errorCode", "errorMessage", "success",
        "thread")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateVideoCallMutation.CreateVideoCall {
      var _call: CreateVideoCallMutation.Call? = null
      var _errorCode: CreateCallErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _thread: CreateVideoCallMutation.Thread? = null
      // Any result of selectName other than 0 to 4 ends the loop, so fields can arrive in any
      // order and absent ones keep their null start value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets Call.fromJson rewind and read
          // it a second time.
          0 -> _call = Call.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _errorCode = CreateCallErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _errorMessage = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // success is the only field here read without nullable(), and the !! at construction
          // makes it required: if the key is absent, building the result throws.
          3 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _thread = Thread.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // call, errorCode, errorMessage and thread pass through as null when they were absent from
      // the response.
      return CreateVideoCallMutation.CreateVideoCall(
        call = _call,
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!,
        thread = _thread
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateVideoCallMutation.CreateVideoCall
    ) {
      // Every name is written, including those whose values are null, because each value goes
      // through a nullable-aware adapter.
      writer.name("call")
      Call.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.call)
      writer.name("errorCode")
      CreateCallErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("thread")
      Thread.obj().nullable().toJson(writer, customScalarAdapters,
          value.thread)
    }
  }

  /**
   * Combines the response's __typename with the fields that the call fragment adapter parses from
   * the same JSON object.
   */
  public object Call : Adapter<CreateVideoCallMutation.Call> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateVideoCallMutation.Call {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // The rewind sends the reader back to the start of this object, so the fragment adapter sees
      // every key, __typename included, and not just the keys after it.
      val call = CallImpl_ResponseAdapter.Call.fromJson(reader, customScalarAdapters)
      return CreateVideoCallMutation.Call(
        __typename = __typename!!,
        call = call
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateVideoCallMutation.Call
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields straight into this object after __typename, without
      // a field name of its own, which mirrors how fromJson read them.
      CallImpl_ResponseAdapter.Call.toJson(writer, customScalarAdapters, value.call)
    }
  }

  /**
   * Reads the thread's id and __typename; both are required.
   */
  public object Thread : Adapter<CreateVideoCallMutation.Thread> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateVideoCallMutation.Thread {
      var id: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A thread object missing either id or __typename fails here with a NullPointerException.
      return CreateVideoCallMutation.Thread(
        id = id!!,
        __typename = __typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateVideoCallMutation.Thread
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Root adapter for the whole mutation result; it reads the single "createVideoCall" key.
   */
  public object Data : Adapter<CreateVideoCallMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("createVideoCall")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateVideoCallMutation.Data {
      var createVideoCall: CreateVideoCallMutation.CreateVideoCall? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createVideoCall = CreateVideoCall.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // createVideoCall is required, so a response whose data lacks it throws here.
      return CreateVideoCallMutation.Data(
        createVideoCall = createVideoCall!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateVideoCallMutation.Data
    ) {
      writer.name("createVideoCall")
      CreateVideoCall.obj().toJson(writer, customScalarAdapters, value.createVideoCall)
    }
  }
}

/*
 * Reads and writes the response of EndInterimCallMutation, whose Data holds a single
 * endInterimCall result. EndInterimCall reads an optional error code and message, a required
 * success flag and an optional voiceCall. VoiceCall reads __typename, rewinds and passes the same
 * object to the VoiceCall fragment adapter, which is why EndInterimCall wraps it in obj(true). A
 * missing success or endInterimCall field makes the parse fail at its !! assertion.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.EndInterimCallMutation
import com.zalrelin.messenger.domain.apollo.fragment.VoiceCallImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.EndInterimCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.EndInterimCallErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EndInterimCallMutation_ResponseAdapter {
  /**
   * @link [com.zalrelin.messenger.domain.apollo.fragment.VoiceCall]
   */
  public object VoiceCall : Adapter<EndInterimCallMutation.VoiceCall> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the object twice: first for __typename, then, after the rewind, through
     * VoiceCallImpl_ResponseAdapter from the object's start.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndInterimCallMutation.VoiceCall {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on the buffered reader created by the obj(true) wrapper in EndInterimCall.
      reader.rewind()
      val voiceCall = VoiceCallImpl_ResponseAdapter.VoiceCall.fromJson(reader, customScalarAdapters)
      return EndInterimCallMutation.VoiceCall(
        __typename = __typename!!,
        voiceCall = voiceCall
      )
    }

    /**
     * The fragment writes its fields into the same object right after __typename, with no field
     * name of its own.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EndInterimCallMutation.VoiceCall,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VoiceCallImpl_ResponseAdapter.VoiceCall.toJson(writer, customScalarAdapters,
          value.voiceCall)
    }
  }

  public object EndInterimCall : Adapter<EndInterimCallMutation.EndInterimCall> {
    /**
     * The order sets the indices selectName returns: errorCode 0, errorMessage 1, success 2,
     * voiceCall 3.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success",
        "voiceCall")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndInterimCallMutation.EndInterimCall {
      var errorCode: EndInterimCallErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      var voiceCall: EndInterimCallMutation.VoiceCall? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null errorCode; any other value goes to
          // EndInterimCallErrorCode_ResponseAdapter.
          0 -> errorCode = EndInterimCallErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // success is the only field read with a non-nullable adapter, and it is asserted with !!
          // below.
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> voiceCall = VoiceCall.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success must be present, while errorCode, errorMessage and voiceCall keep null when the
      // response gives null for them.
      return EndInterimCallMutation.EndInterimCall(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        voiceCall = voiceCall
      )
    }

    /**
     * All four fields are written, nulls included, so the output always carries every name in
     * RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EndInterimCallMutation.EndInterimCall,
    ) {
      writer.name("errorCode")
      EndInterimCallErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("voiceCall")
      VoiceCall.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.voiceCall)
    }
  }

  public object Data : Adapter<EndInterimCallMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("endInterimCall")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndInterimCallMutation.Data {
      var endInterimCall: EndInterimCallMutation.EndInterimCall? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) is enough because EndInterimCall reads its fields in a single pass and
          // never rewinds.
          0 -> endInterimCall = EndInterimCall.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without endInterimCall, the whole Data parse fails here with NullPointerException.
      return EndInterimCallMutation.Data(
        endInterimCall = endInterimCall!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EndInterimCallMutation.Data,
    ) {
      writer.name("endInterimCall")
      EndInterimCall.obj(false).toJson(writer, customScalarAdapters,
          value.endInterimCall)
    }
  }
}

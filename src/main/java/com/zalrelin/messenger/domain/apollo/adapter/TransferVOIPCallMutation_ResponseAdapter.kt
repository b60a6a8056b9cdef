/*
 * Converts the JSON result of the VOIP call transfer mutation to and from
 * TransferVOIPCallMutation.Data. Data reads the required transferVOIPCall object, whose adapter
 * collects errorCode, errorMessage, success and an optional voiceCall. voiceCall goes through the
 * VoiceCall adapter, which reads __typename, rewinds and hands the whole object to the VoiceCall
 * fragment adapter. Only the VoiceCall adapter rewinds, which is why it alone is wrapped with a
 * buffered obj(true) while TransferVOIPCall uses obj(false).
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.zalrelin.messenger.domain.apollo.TransferVOIPCallMutation
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object TransferVOIPCallMutation_ResponseAdapter {
  public object Data : com.apollographql.apollo3.api.Adapter<TransferVOIPCallMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "transferVOIPCall",
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): TransferVOIPCallMutation.Data {

      var _transferVOIPCall: TransferVOIPCallMutation.TransferVOIPCall? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads without buffering, which is enough because TransferVOIPCall.fromJson
          // takes its fields in a single pass and never rewinds.
          0 -> _transferVOIPCall = TransferVOIPCall.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if the response had no transferVOIPCall object.
      return TransferVOIPCallMutation.Data(transferVOIPCall = _transferVOIPCall!!)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: TransferVOIPCallMutation.Data) {
      writer.name("transferVOIPCall")
      TransferVOIPCall.obj(false).toJson(writer, customScalarAdapters, value.transferVOIPCall)
    }
  }

  public object VoiceCall : com.apollographql.apollo3.api.Adapter<TransferVOIPCallMutation.VoiceCall> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Collects only __typename in this pass; the rest of the call object is read by the fragment
     * adapter after the rewind below.
     */
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): TransferVOIPCallMutation.VoiceCall {
      var _voiceCall_RT_Typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _voiceCall_RT_Typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the object's start before the fragment adapter reads it.
      reader.rewind()
      // After the rewind the fragment adapter reads the call object from its first field, building
      // the voiceCall value from the same JSON.
      val voiceCall = com.zalrelin.messenger.domain.apollo.fragment.VoiceCallImpl_ResponseAdapter.VoiceCall.fromJson(reader, customScalarAdapters)
      return TransferVOIPCallMutation.VoiceCall(__typename = _voiceCall_RT_Typename!!, voiceCall = voiceCall)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: TransferVOIPCallMutation.VoiceCall) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
      // No name precedes this call, so the fragment's fields are appended into the same object
      // after __typename.
      com.zalrelin.messenger.domain.apollo.fragment.VoiceCallImpl_ResponseAdapter.VoiceCall.toJson(writer, customScalarAdapters, value.voiceCall)
    }
  }

  public object TransferVOIPCall : com.apollographql.apollo3.api.Adapter<TransferVOIPCallMutation.TransferVOIPCall> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "errorCode",
      "errorMessage",
      "success",
      "voiceCall",
    )

    /**
     * errorCode, errorMessage and voiceCall may all end up null; only success is required, and a
     * response without it throws at the !! below.
     */
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): TransferVOIPCallMutation.TransferVOIPCall {
      var _errorCode: com.zalrelin.messenger.domain.apollo.type.TransferVOIPCallErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _voiceCall: TransferVOIPCallMutation.VoiceCall? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper turns a JSON null errorCode into a Kotlin null instead of handing
          // it to the enum adapter.
          0 -> _errorCode = com.zalrelin.messenger.domain.apollo.type.adapter.TransferVOIPCallErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = com.apollographql.apollo3.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The order of wrappers matters: nullable() checks for a JSON null first, then obj(true)
          // buffers a non-null object so VoiceCall.fromJson can rewind it.
          3 -> _voiceCall = VoiceCall.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TransferVOIPCallMutation.TransferVOIPCall(errorCode = _errorCode,
          errorMessage = _errorMessage,
          success = _success!!,
          voiceCall = _voiceCall)
    }

    /**
     * Unlike fromJson, this writes every key, so a null errorCode, errorMessage or voiceCall comes
     * out as an explicit JSON null.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: TransferVOIPCallMutation.TransferVOIPCall) {
      writer.name("errorCode")
      com.zalrelin.messenger.domain.apollo.type.adapter.TransferVOIPCallErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("voiceCall")
      VoiceCall.obj(true).nullable().toJson(writer, customScalarAdapters, value.voiceCall)
    }
  }
}

/*
 * Converts the JSON response of UpdateCallHoldStatusMutation into its Kotlin types and back. Data
 * reads the top-level updateCallHoldStatus object and hands it to UpdateCallHoldStatus, which
 * reads the status fields and passes a nested voiceCall to VoiceCall. VoiceCall reads __typename,
 * rewinds the reader and lets the VoiceCallImpl fragment adapter read the same object again. Each
 * toJson writes fields in RESPONSE_NAMES order, while each fromJson accepts them in any order.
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
import com.zalrelin.messenger.domain.apollo.UpdateCallHoldStatusMutation
import com.zalrelin.messenger.domain.apollo.fragment.VoiceCallImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.UpdateCallHoldStatusErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateCallHoldStatusErrorCode_ResponseAdapter

public object UpdateCallHoldStatusMutation_ResponseAdapter {
  public object Data : Adapter<UpdateCallHoldStatusMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "updateCallHoldStatus"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCallHoldStatusMutation.Data {
      // Stays null unless the key appears; the loop ends once selectName returns anything other
      // than an index into the list.
      var updateCallHoldStatus: UpdateCallHoldStatusMutation.UpdateCallHoldStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateCallHoldStatus =
              UpdateCallHoldStatus.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing updateCallHoldStatus makes the !! throw a NullPointerException rather than
      // yielding an empty Data.
      return UpdateCallHoldStatusMutation.Data(
        updateCallHoldStatus = updateCallHoldStatus!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateCallHoldStatusMutation.Data,
    ) {
      // Writes only the field; the caller opens and closes the surrounding Data object on the
      // writer.
      writer.name("updateCallHoldStatus")
      UpdateCallHoldStatus.obj().toJson(writer, customScalarAdapters, value.updateCallHoldStatus)
    }
  }

  public object VoiceCall : Adapter<UpdateCallHoldStatusMutation.VoiceCall> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCallHoldStatusMutation.VoiceCall {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves back to the start of this object so the fragment adapter sees every field,
      // including __typename, a second time. This only works because the parent reads voiceCall
      // through obj(true), which buffers it.
      reader.rewind()
      val voiceCall = VoiceCallImpl_ResponseAdapter.VoiceCall.fromJson(reader, customScalarAdapters)
      return UpdateCallHoldStatusMutation.VoiceCall(
        __typename = __typename!!,
        voiceCall = voiceCall
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateCallHoldStatusMutation.VoiceCall,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name precedes this call, so whatever the fragment adapter writes goes into this same
      // object after __typename.
      VoiceCallImpl_ResponseAdapter.VoiceCall.toJson(writer, customScalarAdapters,
          value.voiceCall)
    }
  }

  public object UpdateCallHoldStatus : Adapter<UpdateCallHoldStatusMutation.UpdateCallHoldStatus> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "errorCode",
      "errorMessage",
      "success",
      "voiceCall"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCallHoldStatusMutation.UpdateCallHoldStatus {
      var errorCode: UpdateCallHoldStatusErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      var voiceCall: UpdateCallHoldStatusMutation.VoiceCall? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorCode =
              UpdateCallHoldStatusErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the voiceCall object so VoiceCall.fromJson can rewind it; nullable()
          // returns null for a JSON null instead of calling the object adapter.
          3 -> voiceCall = VoiceCall.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"success":false,"errorCode":null,"voiceCall":null} yields success = false with
      // the other three fields null, while an object without success throws at the !!.
      return UpdateCallHoldStatusMutation.UpdateCallHoldStatus(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        voiceCall = voiceCall
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateCallHoldStatusMutation.UpdateCallHoldStatus,
    ) {
      writer.name("errorCode")
      UpdateCallHoldStatusErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("voiceCall")
      // Uses the same buffered, nullable wrapping as fromJson, so a null voiceCall is written as a
      // JSON null.
      VoiceCall.obj(true).nullable().toJson(writer, customScalarAdapters, value.voiceCall)
    }
  }
}

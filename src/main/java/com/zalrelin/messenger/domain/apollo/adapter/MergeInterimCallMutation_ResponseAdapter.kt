/*
 * Converts the JSON response of the merge-interim-call mutation to and from typed objects, with
 * one nested adapter per object level. Data reads the single mergeInterimCall field and passes it
 * to MergeInterimCall. MergeInterimCall reads the error code, error message, success flag and
 * optional voiceCall. VoiceCall reads the typename, rewinds, and lets the VoiceCallImpl fragment
 * adapter parse the same object. Each toJson writes its fields in the same order as its
 * RESPONSE_NAMES list.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.MergeInterimCallMutation
import com.zalrelin.messenger.domain.apollo.fragment.VoiceCallImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.MergeInterimCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.MergeInterimCallErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object MergeInterimCallMutation_ResponseAdapter {
  public object Data : Adapter<MergeInterimCallMutation.Data> {
    /**
     * selectName returns a position in this list, so the when branches below must keep the same
     * order. Adding a field means appending its name here and adding a matching branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "mergeInterimCall",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MergeInterimCallMutation.Data {
      var _mergeInterimCall: MergeInterimCallMutation.MergeInterimCall? = null
      // The loop runs until selectName gives an index outside the list, which the else branch
      // treats as the end of the object, so the order of keys in the JSON does not matter.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _mergeInterimCall = MergeInterimCall.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // mergeInterimCall is required: if the key never appeared, the !! throws
      // NullPointerException instead of building Data.
      return MergeInterimCallMutation.Data(
        mergeInterimCall = _mergeInterimCall!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MergeInterimCallMutation.Data) {
      writer.name("mergeInterimCall")
      MergeInterimCall.obj().toJson(writer, customScalarAdapters, value.mergeInterimCall)
    }
  }

  public object MergeInterimCall : Adapter<MergeInterimCallMutation.MergeInterimCall> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "errorCode",
      "errorMessage",
      "success",
      "voiceCall",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MergeInterimCallMutation.MergeInterimCall {
      var _errorCode: MergeInterimCallErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _voiceCall: MergeInterimCallMutation.VoiceCall? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // errorCode, errorMessage and voiceCall accept JSON null through nullable adapters and
          // stay null when absent. Only success is forced non-null when the result is built.
          0 -> _errorCode = MergeInterimCallErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the voiceCall object so that VoiceCall.fromJson can rewind and read
          // it a second time.
          3 -> _voiceCall = VoiceCall.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing success key makes _success!! throw, even when errorCode and errorMessage were
      // read.
      return MergeInterimCallMutation.MergeInterimCall(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!,
        voiceCall = _voiceCall
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MergeInterimCallMutation.MergeInterimCall) {
      writer.name("errorCode")
      MergeInterimCallErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("voiceCall")
      VoiceCall.obj(true).nullable().toJson(writer, customScalarAdapters, value.voiceCall)
    }
  }

  public object VoiceCall : Adapter<MergeInterimCallMutation.VoiceCall> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MergeInterimCallMutation.VoiceCall {
      // This first pass exists only to capture __typename. The remaining fields are left to the
      // fragment adapter after the rewind.
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      val voiceCall = VoiceCallImpl_ResponseAdapter.VoiceCall.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the object had no typename. The typename and the fragment result
      // are kept side by side.
      return MergeInterimCallMutation.VoiceCall(
        __typename = __typename!!,
        voiceCall = voiceCall
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MergeInterimCallMutation.VoiceCall) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // VoiceCall begins no object of its own, so the enclosing obj wrapper's object receives both
      // __typename and whatever the fragment adapter writes.
      VoiceCallImpl_ResponseAdapter.VoiceCall.toJson(writer, customScalarAdapters, value.voiceCall)
    }
  }
}

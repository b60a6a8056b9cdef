/*
 * Converts the SwitchActiveCallMutation response between JSON and its Kotlin model. Data reads the
 * single switchActiveCall object, which SwitchActiveCall builds from errorCode, errorMessage,
 * success and an optional voiceCall. VoiceCall takes its __typename, then rewinds so the shared
 * VoiceCallImpl fragment adapter can read the same object, which is why it is always reached
 * through obj(true). toJson mirrors this order and writes the fragment's fields inline after
 * __typename.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.SwitchActiveCallMutation
import com.zalrelin.messenger.domain.apollo.fragment.VoiceCallImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.SwitchActiveCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.SwitchActiveCallErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantExplicitType", "RedundantVisibilityModifier")
object SwitchActiveCallMutation_ResponseAdapter {

  object Data: Adapter<SwitchActiveCallMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "switchActiveCall"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SwitchActiveCallMutation.Data {
      var switchActiveCall: SwitchActiveCallMutation.SwitchActiveCall? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The result object is read without buffering, because SwitchActiveCall never rewinds.
          0 -> switchActiveCall =
              SwitchActiveCall.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException when the response has no switchActiveCall field.
      return SwitchActiveCallMutation.Data(
        switchActiveCall = switchActiveCall!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SwitchActiveCallMutation.Data
    ) {
      writer.name("switchActiveCall")
      SwitchActiveCall.obj().toJson(writer, customScalarAdapters,
          value.switchActiveCall)
    }
  }

  /**
   * Only success is required, and errorCode, errorMessage and voiceCall may each be null or
   * absent.
   */
  object SwitchActiveCall: Adapter<SwitchActiveCallMutation.SwitchActiveCall> {
    val RESPONSE_NAMES: List<String> = listOf(
        "errorCode",
        "errorMessage",
        "success",
        "voiceCall"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SwitchActiveCallMutation.SwitchActiveCall {
      var errorCode: SwitchActiveCallErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      var voiceCall: SwitchActiveCallMutation.VoiceCall? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a null errorCode, and any other value is converted by
          // the enum's adapter.
          0 -> errorCode =
              SwitchActiveCallErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the call object so that VoiceCall.fromJson can rewind it, and
          // nullable() passes a JSON null through as null.
          3 -> voiceCall =
              VoiceCall.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // success!! throws NullPointerException when the field was absent, while missing optional
      // fields simply stay null.
      return SwitchActiveCallMutation.SwitchActiveCall(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        voiceCall = voiceCall
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SwitchActiveCallMutation.SwitchActiveCall
    ) {
      // All four names are always written, and the nullable adapters write null values as JSON
      // null rather than leaving them out.
      writer.name("errorCode")
      SwitchActiveCallErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)

      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("voiceCall")
      VoiceCall.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.voiceCall)
    }
  }

  object VoiceCall: Adapter<SwitchActiveCallMutation.VoiceCall> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SwitchActiveCallMutation.VoiceCall {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object for the fragment fields
      reader.rewind()
      // The fragment adapter reads the whole object again from the start, including the __typename
      // already taken above.
      val voiceCall = VoiceCallImpl_ResponseAdapter.VoiceCall.fromJson(reader, customScalarAdapters)

      return SwitchActiveCallMutation.VoiceCall(
        __typename = __typename!!,
        voiceCall = voiceCall
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SwitchActiveCallMutation.VoiceCall
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename inside the same JSON object.
      VoiceCallImpl_ResponseAdapter.VoiceCall.toJson(writer, customScalarAdapters, value.voiceCall)
    }
  }
}

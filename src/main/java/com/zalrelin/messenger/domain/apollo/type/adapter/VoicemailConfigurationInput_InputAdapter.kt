/*
 * Serializes a VoicemailConfigurationInput into object fields, in the order textToSpeech, type,
 * userMediaID. type is required and always written. The other two are written only when
 * Optional.Present, and a present null is written as a JSON null. Decoding this type is rejected
 * with IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.VoicemailConfigurationInput

object VoicemailConfigurationInput_InputAdapter : Adapter<VoicemailConfigurationInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoicemailConfigurationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoicemailConfigurationInput) {
    // Optional fields are only written when present
    if (value.textToSpeech is Optional.Present) {
      writer.name("textToSpeech")
      // The nested text-to-speech input is written as its own JSON object through obj(), then made
      // nullable and unwrapped from Optional.
      VoicemailConfigurationTextToSpeechInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.textToSpeech as Optional.Present)
    }
    writer.name("type")
    // type is an enum and is always written, as the raw string produced by
    // VoicemailConfigurationType_ResponseAdapter.
    VoicemailConfigurationType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    if (value.userMediaID is Optional.Present) {
      writer.name("userMediaID")
      // userMediaID follows the same Present-only rule, so Absent leaves the key out while
      // Present(null) sends an explicit null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userMediaID as Optional.Present)
    }
  }
}

/*
 * Turns a text-to-speech voicemail input into JSON for a request by writing its three string
 * fields as named pairs. Reading is refused, because this type only travels outward.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.VoicemailConfigurationTextToSpeechInput

object VoicemailConfigurationTextToSpeechInput_InputAdapter : Adapter<VoicemailConfigurationTextToSpeechInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoicemailConfigurationTextToSpeechInput {
    // This throws before the reader is touched, so parsing this type from any response fails at
    // once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VoicemailConfigurationTextToSpeechInput
  ) {
    // No beginObject or endObject is called here, so the caller must already have opened the JSON
    // object. Each name must come directly before its value.
    writer.name("mediaID")
    StringAdapter.toJson(writer, customScalarAdapters, value.mediaID)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("voiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.voiceID)
  }
}

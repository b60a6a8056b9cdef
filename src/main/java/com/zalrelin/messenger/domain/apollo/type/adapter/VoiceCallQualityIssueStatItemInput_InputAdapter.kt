/*
 * Writes one key/value pair of a call-quality issue stat as object fields, in the order key then
 * value. Reading it back from JSON throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityIssueStatItemInput

object VoiceCallQualityIssueStatItemInput_InputAdapter : Adapter<VoiceCallQualityIssueStatItemInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallQualityIssueStatItemInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoiceCallQualityIssueStatItemInput) {
    writer.name("key")
    // The key enum goes through VoiceCallQualityIssueStatKey_ResponseAdapter, which writes its
    // rawValue string, while value stays a free-form string. Both fields are always written.
    VoiceCallQualityIssueStatKey_ResponseAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}

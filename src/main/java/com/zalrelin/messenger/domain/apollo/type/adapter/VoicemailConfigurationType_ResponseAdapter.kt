/*
 * Maps the VoicemailConfigurationType enum to and from its raw JSON string. fromJson passes the
 * next string to safeValueOf, and toJson writes rawValue back out as a plain JSON string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.VoicemailConfigurationType

object VoicemailConfigurationType_ResponseAdapter : Adapter<VoicemailConfigurationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoicemailConfigurationType {
    // The !! throws NullPointerException when nextString yields null, so a null value in the JSON
    // fails here instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return VoicemailConfigurationType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VoicemailConfigurationType
  ) {
    writer.value(value.rawValue)
  }
}

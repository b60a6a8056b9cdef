/*
 * Writes one VoiceCallQualityIssueStatInput as object fields: a numeric collectedTime followed by
 * the stats array. Each array element is serialized by
 * VoiceCallQualityIssueStatItemInput_InputAdapter. Reading this type is rejected.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityIssueStatInput

object VoiceCallQualityIssueStatInput_InputAdapter : Adapter<VoiceCallQualityIssueStatInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallQualityIssueStatInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoiceCallQualityIssueStatInput) {
    writer.name("collectedTime")
    // DoubleAdapter writes collectedTime as a JSON number, with no null or absent case.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.collectedTime)
    writer.name("stats")
    // obj() brackets each item in beginObject and endObject, and list() wraps them in an array, so
    // an empty stats list still writes "stats" with an empty array rather than omitting the key.
    VoiceCallQualityIssueStatItemInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.stats)
  }
}

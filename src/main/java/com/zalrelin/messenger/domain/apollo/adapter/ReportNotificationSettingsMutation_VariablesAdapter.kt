/*
 * Serializes the variables of ReportNotificationSettingsMutation into request JSON. toJson writes
 * a single field named input, and its value is the object that
 * ReportNotificationSettingsInput_InputAdapter produces. The adapter only writes, so fromJson
 * throws on every call.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ReportNotificationSettingsMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ReportNotificationSettingsInput_InputAdapter

object ReportNotificationSettingsMutation_VariablesAdapter : Adapter<ReportNotificationSettingsMutation> {
  /**
   * Throws unconditionally because this adapter has no read path; only toJson is meant to be
   * called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportNotificationSettingsMutation = throw IllegalStateException("Input type used in output position")
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportNotificationSettingsMutation) {
    // Only the name and value are written here, so the caller must already have begun the
    // enclosing JSON object.
    writer.name("input")
    ReportNotificationSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

/*
 * Maps the report-notification-settings mutation's JSON response to and from Kotlin objects. Data
 * reads the "reportNotificationSettings" key and passes the nested object to
 * ReportNotificationSettings, which collects errorMessage and success while selectName keeps
 * matching names. Each reader builds its result only after its loop ends, and toJson writes the
 * fields back in the order of RESPONSE_NAMES.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ReportNotificationSettingsMutation

object ReportNotificationSettingsMutation_ResponseAdapter {
  public object Data : Adapter<ReportNotificationSettingsMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("reportNotificationSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportNotificationSettingsMutation.Data {
      var _reportNotificationSettings: ReportNotificationSettingsMutation.ReportNotificationSettings?
          = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The obj() wrapper handles entering and leaving the nested object, so the inner adapter
          // sees only its own two fields.
          0 -> _reportNotificationSettings = ReportNotificationSettings.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! turns a response that lacks "reportNotificationSettings" into a
      // NullPointerException rather than a Data with a null field.
      return ReportNotificationSettingsMutation.Data(
        reportNotificationSettings = _reportNotificationSettings!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportNotificationSettingsMutation.Data) {
      writer.name("reportNotificationSettings")
      ReportNotificationSettings.obj().toJson(writer, customScalarAdapters, value.reportNotificationSettings)
    }
  }

  public object ReportNotificationSettings :
      Adapter<ReportNotificationSettingsMutation.ReportNotificationSettings> {
    /**
     * Unlike the other mutation results, this one has no errorCode: index 0 is errorMessage and
     * index 1 is success.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportNotificationSettingsMutation.ReportNotificationSettings {
      var _errorMessage: String? = null
      var _success: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // errorMessage may stay null if it was absent or null in the JSON. success must have
      // appeared, or the !! throws NullPointerException.
      return ReportNotificationSettingsMutation.ReportNotificationSettings(
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportNotificationSettingsMutation.ReportNotificationSettings) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.success)
    }
  }
}

/*
 * Combines optional Android and iOS notification settings into one
 * ReportNotificationSettingsInput, keyed by organizationID. When a platform block is present, its
 * adapter writes it as a nested object wrapped in obj(). organizationID is always written.
 * fromJson throws, because the type is only sent.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.ReportNotificationSettingsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReportNotificationSettingsInput_InputAdapter :
    Adapter<ReportNotificationSettingsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReportNotificationSettingsInput,
    ) {
        // Example: with androidSettings = Present(settings) and iOSSettings Absent, the output
        // holds an androidSettings object and organizationID, with no iOSSettings key. With both
        // Absent, only organizationID is written.
        if (value.androidSettings is Optional.Present) {
            writer.name("androidSettings")
            ReportAndroidNotificationSettingsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.androidSettings)
        }
        if (value.iOSSettings is Optional.Present) {
            writer.name("iOSSettings")
            ReportIOSPushNotificationSettingsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.iOSSettings)
        }
        writer.name("organizationID")
        StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    }
}

/*
 * Serializes a ReportIOSPushNotificationSettingsInput, a set of iOS push notification settings,
 * for a GraphQL request. Most fields share the IOSPushNotificationSetting adapter; alertStyle,
 * authorizationStatus and showPreviewsSetting use their own enum adapters. Eleven fields are
 * always written. directMessagesSetting, scheduledDeliverySetting and timeSensitiveSetting are
 * written only when Optional.Present, so an Absent value sends no key. fromJson throws, because
 * the type is input only.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.ReportIOSPushNotificationSettingsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReportIOSPushNotificationSettingsInput_InputAdapter :
    Adapter<ReportIOSPushNotificationSettingsInput> {
    /**
     * Always throws, because this input type never appears in a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReportIOSPushNotificationSettingsInput,
    ) {
        // Keys are emitted in alphabetical order, with the optional ones at their sorted place. A
        // new field should be inserted at its position in that order so the output stays
        // consistent.
        writer.name("alertSetting")
        IOSPushNotificationSetting_ResponseAdapter.toJson(writer, customScalarAdapters, value.alertSetting)
        writer.name("alertStyle")
        IOSPushNotificationAlertStyle_ResponseAdapter.toJson(writer, customScalarAdapters, value.alertStyle)
        writer.name("announcementSetting")
        IOSPushNotificationSetting_ResponseAdapter.toJson(writer, customScalarAdapters, value.announcementSetting)
        writer.name("authorizationStatus")
        IOSPushNotificationAuthorizationStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.authorizationStatus)
        writer.name("badgeSetting")
        IOSPushNotificationSetting_ResponseAdapter.toJson(writer, customScalarAdapters, value.badgeSetting)
        writer.name("carPlaySetting")
        IOSPushNotificationSetting_ResponseAdapter.toJson(writer, customScalarAdapters, value.carPlaySetting)
        writer.name("criticalAlertSetting")
        IOSPushNotificationSetting_ResponseAdapter.toJson(writer, customScalarAdapters, value.criticalAlertSetting)
        // nullable().present() unwraps the Optional, and Present(null) writes JSON null.
        // Present(setting) goes through the same enum adapter as the required setting fields.
        if (value.directMessagesSetting is Optional.Present) {
            writer.name("directMessagesSetting")
            IOSPushNotificationSetting_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.directMessagesSetting)
        }
        writer.name("lockScreenSetting")
        IOSPushNotificationSetting_ResponseAdapter.toJson(writer, customScalarAdapters, value.lockScreenSetting)
        writer.name("notificationCenterSetting")
        IOSPushNotificationSetting_ResponseAdapter.toJson(writer, customScalarAdapters, value.notificationCenterSetting)
        if (value.scheduledDeliverySetting is Optional.Present) {
            writer.name("scheduledDeliverySetting")
            IOSPushNotificationSetting_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.scheduledDeliverySetting)
        }
        // showPreviewsSetting uses its own preview-setting adapter, unlike the surrounding fields
        // that share IOSPushNotificationSetting_ResponseAdapter.
        writer.name("showPreviewsSetting")
        IOSPushNotificationPreviewSetting_ResponseAdapter.toJson(writer, customScalarAdapters, value.showPreviewsSetting)
        writer.name("soundSetting")
        IOSPushNotificationSetting_ResponseAdapter.toJson(writer, customScalarAdapters, value.soundSetting)
        if (value.timeSensitiveSetting is Optional.Present) {
            writer.name("timeSensitiveSetting")
            IOSPushNotificationSetting_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.timeSensitiveSetting)
        }
    }
}

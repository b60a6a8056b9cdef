/*
 * Writes a ReportAndroidNotificationSettingsInput into a GraphQL request body. Every field is
 * required and written unconditionally, in alphabetical key order. The four booleans go through
 * BooleanAdapter, the two enum-typed fields through their own adapters, and the two channel
 * collections through nested input adapters wrapped as a list of objects. fromJson throws, because
 * the type is only sent and never received.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.ReportAndroidNotificationSettingsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReportAndroidNotificationSettingsInput_InputAdapter :
    Adapter<ReportAndroidNotificationSettingsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReportAndroidNotificationSettingsInput,
    ) {
        writer.name("areBubblesAllowed")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.areBubblesAllowed)
        writer.name("areBubblesEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.areBubblesEnabled)
        writer.name("areNotificationsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.areNotificationsEnabled)
        writer.name("areNotificationsPaused")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.areNotificationsPaused)
        writer.name("bubblePreference")
        // bubblePreference and importance are non-null enums, so they use their adapters directly,
        // with no nullable() or present() wrapper.
        AndroidNotificationChannelBubblePreference_ResponseAdapter.toJson(writer, customScalarAdapters, value.bubblePreference)
        writer.name("importance")
        AndroidNotificationImportance_ResponseAdapter.toJson(writer, customScalarAdapters, value.importance)
        writer.name("notificationChannelGroups")
        // obj() wraps each element's fields in braces and list() writes a JSON array in list
        // order. An empty list becomes [] and the key is still written.
        AndroidNotificationChannelGroupSettingsInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.notificationChannelGroups)
        writer.name("notificationChannels")
        AndroidNotificationChannelSettingsInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.notificationChannels)
    }
}

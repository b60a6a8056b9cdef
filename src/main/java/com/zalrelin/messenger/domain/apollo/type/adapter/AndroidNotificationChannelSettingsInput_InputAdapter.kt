/*
 * Serializes an AndroidNotificationChannelSettingsInput into GraphQL variable JSON; the object
 * only writes and never reads. toJson writes all ten fields unconditionally, in alphabetical key
 * order. Booleans and strings go through Apollo's built-in adapters, and the two enum fields go
 * through their own response adapters, which write the enum's raw string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.AndroidNotificationChannelSettingsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AndroidNotificationChannelSettingsInput_InputAdapter : Adapter<AndroidNotificationChannelSettingsInput> {
  /**
   * Reading always throws IllegalStateException, because this input type is only sent to the
   * server and no response parser should ask for it.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidNotificationChannelSettingsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AndroidNotificationChannelSettingsInput,
  ) {
    // Only name/value pairs are written here, with no beginObject or endObject, so the caller must
    // already have opened a JSON object around this call.
    writer.name("canBubble")
    BooleanAdapter.toJson(writer, customScalarAdapters, `value`.canBubble)

    writer.name("canBypassDnd")
    BooleanAdapter.toJson(writer, customScalarAdapters, `value`.canBypassDnd)

    writer.name("canShowBadge")
    BooleanAdapter.toJson(writer, customScalarAdapters, `value`.canShowBadge)

    writer.name("group")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.group)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.id)

    writer.name("importance")
    AndroidNotificationImportance_ResponseAdapter.toJson(writer, customScalarAdapters, `value`.importance)

    writer.name("lockscreenVisibility")
    AndroidNotificationChannelLockscreenVisibility_ResponseAdapter.toJson(writer, customScalarAdapters, `value`.lockscreenVisibility)

    writer.name("shouldShowLights")
    BooleanAdapter.toJson(writer, customScalarAdapters, `value`.shouldShowLights)

    writer.name("shouldVibrate")
    BooleanAdapter.toJson(writer, customScalarAdapters, `value`.shouldVibrate)

    writer.name("sound")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.sound)
  }
}

package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.AndroidNotificationChannelSettingsInput
import json.JsonReader
import json.JsonWriter

/**
 * Writes every field unconditionally, so each property must hold a value when serialized; none of
 * them is wrapped in Optional here.
 */
object AndroidNotificationChannelSettingsInput_InputAdapter : Adapter<AndroidNotificationChannelSettingsInput> {
  /**
   * Input objects are only sent to the server, never read back, so reading one is treated as a
   * programming error.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidNotificationChannelSettingsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AndroidNotificationChannelSettingsInput,
  ) {
    writer.name("canBubble")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, `value`.canBubble)

    writer.name("canBypassDnd")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, `value`.canBypassDnd)

    writer.name("canShowBadge")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, `value`.canShowBadge)

    writer.name("group")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.group)

    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.id)

    writer.name("importance")
    // Enum fields go through the response adapter, which writes the enum's rawValue string.
    AndroidNotificationImportance_ResponseAdapter.toJson(writer, customScalarAdapters, `value`.importance)

    writer.name("lockscreenVisibility")
    AndroidNotificationChannelLockscreenVisibility_ResponseAdapter.toJson(writer, customScalarAdapters, `value`.lockscreenVisibility)

    writer.name("shouldShowLights")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, `value`.shouldShowLights)

    writer.name("shouldVibrate")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, `value`.shouldVibrate)

    writer.name("sound")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.sound)
  }
}

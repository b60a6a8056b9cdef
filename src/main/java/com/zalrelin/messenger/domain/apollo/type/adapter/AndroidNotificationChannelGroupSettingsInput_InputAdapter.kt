/*
 * Writes AndroidNotificationChannelGroupSettingsInput as groupId and isBlocked fields inside an
 * object the caller has already opened, and rejects any attempt to read it from JSON. Both fields
 * are required and always written, in this order.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.AndroidNotificationChannelGroupSettingsInput

object AndroidNotificationChannelGroupSettingsInput_InputAdapter :
    Adapter<AndroidNotificationChannelGroupSettingsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AndroidNotificationChannelGroupSettingsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AndroidNotificationChannelGroupSettingsInput,
  ) {
    writer.name("groupId")
    StringAdapter.toJson(writer, customScalarAdapters, value.groupId)
    writer.name("isBlocked")
    // isBlocked goes out as a JSON boolean, for example "isBlocked": true, not as a string.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
  }
}

/*
 * Converts IOSPushNotificationPreviewSetting between its enum form and a JSON string. toJson
 * writes rawValue, and fromJson resolves the string it reads through
 * IOSPushNotificationPreviewSetting.safeValueOf.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.IOSPushNotificationPreviewSetting

public object IOSPushNotificationPreviewSetting_ResponseAdapter :
    Adapter<IOSPushNotificationPreviewSetting> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IOSPushNotificationPreviewSetting {
    // Through the !! operator, a null from nextString throws NullPointerException here.
    val rawValue = reader.nextString()!!
    return IOSPushNotificationPreviewSetting.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IOSPushNotificationPreviewSetting
  ) {
    writer.value(value.rawValue)
  }
}

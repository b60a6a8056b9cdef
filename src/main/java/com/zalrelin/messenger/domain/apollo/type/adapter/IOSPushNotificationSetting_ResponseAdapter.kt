/*
 * Reads an IOSPushNotificationSetting from a JSON string using
 * IOSPushNotificationSetting.safeValueOf, and writes one back out as its rawValue string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.IOSPushNotificationSetting

public object IOSPushNotificationSetting_ResponseAdapter : Adapter<IOSPushNotificationSetting> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IOSPushNotificationSetting {
    // The !! operator rejects a null token with NullPointerException before the lookup.
    val rawValue = reader.nextString()!!
    return IOSPushNotificationSetting.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IOSPushNotificationSetting
  ) {
    writer.value(value.rawValue)
  }
}

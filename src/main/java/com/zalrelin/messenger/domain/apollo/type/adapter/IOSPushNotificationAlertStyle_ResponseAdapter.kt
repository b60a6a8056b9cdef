/*
 * Serialises IOSPushNotificationAlertStyle as its rawValue string. Deserialises it by reading the
 * next string and resolving it with IOSPushNotificationAlertStyle.safeValueOf.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.IOSPushNotificationAlertStyle

public object IOSPushNotificationAlertStyle_ResponseAdapter : Adapter<IOSPushNotificationAlertStyle>
    {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IOSPushNotificationAlertStyle {
    // The !! operator makes a null token fail here with NullPointerException rather than inside
    // the enum lookup.
    val rawValue = reader.nextString()!!
    return IOSPushNotificationAlertStyle.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IOSPushNotificationAlertStyle
  ) {
    writer.value(value.rawValue)
  }
}

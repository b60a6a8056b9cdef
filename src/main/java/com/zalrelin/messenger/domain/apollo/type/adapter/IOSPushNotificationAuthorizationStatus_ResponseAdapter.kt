/*
 * Maps IOSPushNotificationAuthorizationStatus to and from a JSON string. Writing emits rawValue,
 * and reading passes the next string to IOSPushNotificationAuthorizationStatus.safeValueOf.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.IOSPushNotificationAuthorizationStatus

public object IOSPushNotificationAuthorizationStatus_ResponseAdapter :
    Adapter<IOSPushNotificationAuthorizationStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IOSPushNotificationAuthorizationStatus {
    // A null read throws NullPointerException through the !! operator, so safeValueOf only ever
    // sees a non-null string.
    val rawValue = reader.nextString()!!
    return IOSPushNotificationAuthorizationStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IOSPushNotificationAuthorizationStatus
  ) {
    writer.value(value.rawValue)
  }
}

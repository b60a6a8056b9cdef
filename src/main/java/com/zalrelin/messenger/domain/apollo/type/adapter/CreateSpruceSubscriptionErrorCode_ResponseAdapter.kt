/*
 * Converts CreateSpruceSubscriptionErrorCode between the enum and its JSON string: reading passes
 * the string to safeValueOf, and writing emits rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionErrorCode

object CreateSpruceSubscriptionErrorCode_ResponseAdapter : Adapter<CreateSpruceSubscriptionErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSpruceSubscriptionErrorCode {
    // The !! turns a JSON null at this position into a NullPointerException, so the code is read
    // as required.
    val rawValue = reader.nextString()!!
    return CreateSpruceSubscriptionErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSpruceSubscriptionErrorCode) {
    writer.value(value.rawValue)
  }
}

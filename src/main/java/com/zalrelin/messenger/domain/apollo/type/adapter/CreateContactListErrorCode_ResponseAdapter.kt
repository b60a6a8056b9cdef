/*
 * Maps the create-contact-list error code between its JSON string and CreateContactListErrorCode,
 * reading via safeValueOf and writing the rawValue back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CreateContactListErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateContactListErrorCode_ResponseAdapter : Adapter<CreateContactListErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateContactListErrorCode {
    // If nextString returns null, !! throws a NullPointerException before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return CreateContactListErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateContactListErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}

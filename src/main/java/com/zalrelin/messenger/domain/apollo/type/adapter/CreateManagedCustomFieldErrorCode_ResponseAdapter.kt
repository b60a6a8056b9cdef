/*
 * Maps CreateManagedCustomFieldErrorCode to and from its JSON string form, reading the string
 * through safeValueOf and writing back the value's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CreateManagedCustomFieldErrorCode

object CreateManagedCustomFieldErrorCode_ResponseAdapter : Adapter<CreateManagedCustomFieldErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateManagedCustomFieldErrorCode {
    // The !! makes a JSON null here fail with a NullPointerException instead of yielding a null
    // code.
    val rawValue = reader.nextString()!!
    return CreateManagedCustomFieldErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateManagedCustomFieldErrorCode) {
    writer.value(value.rawValue)
  }
}

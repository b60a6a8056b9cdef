/*
 * Converts the AndroidNotificationImportance enum to and from its raw GraphQL string, so writing a
 * value and then reading the written string back yields the same constant.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.AndroidNotificationImportance
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AndroidNotificationImportance_ResponseAdapter : Adapter<AndroidNotificationImportance> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidNotificationImportance {
    // The !! turns a null from nextString into a NullPointerException instead of passing null on
    // to safeValueOf.
    val rawValue = reader.nextString()!!
    return AndroidNotificationImportance.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AndroidNotificationImportance,
  ) {
    writer.value(value.rawValue)
  }
}

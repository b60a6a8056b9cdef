/*
 * Reads a Gender from a JSON string using Gender.safeValueOf, and writes a Gender back as its
 * rawValue string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.Gender

public object Gender_ResponseAdapter : Adapter<Gender> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Gender {
    // The !! operator turns a null read into a NullPointerException.
    val rawValue = reader.nextString()!!
    return Gender.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Gender
  ) {
    writer.value(value.rawValue)
  }
}

/*
 * Maps DarkModePreference to and from its wire string. Reading hands the JSON string to
 * safeValueOf, and writing emits the enum's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DarkModePreference_ResponseAdapter : Adapter<DarkModePreference> {
  /**
   * The !! makes a JSON null fail with a NullPointerException, so nullable positions must wrap
   * this adapter with nullable().
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DarkModePreference =
      DarkModePreference.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DarkModePreference,
  ) {
    writer.value(value.rawValue)
  }
}

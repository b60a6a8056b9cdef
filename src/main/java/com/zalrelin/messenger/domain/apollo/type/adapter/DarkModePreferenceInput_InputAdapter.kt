/*
 * Wraps a DarkModePreference enum in an input object with the single required key value. The
 * enum's string encoding is delegated to DarkModePreference_ResponseAdapter.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DarkModePreferenceInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DarkModePreferenceInput_InputAdapter : Adapter<DarkModePreferenceInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DarkModePreferenceInput {
    // Input types are written only, so reading throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DarkModePreferenceInput,
  ) {
    // The key is always written because value is not Optional, and the surrounding braces come
    // from the caller.
    writer.name("value")
    DarkModePreference_ResponseAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}

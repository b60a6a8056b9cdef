/*
 * Writes a StringInput whose only field, value, is an optional nullable string; reading it from
 * JSON always throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.StringInput

object StringInput_InputAdapter : Adapter<StringInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringInput) {
    // Absent omits the key, Present(null) writes value: null, and Present("abc") writes value:
    // "abc".
    if (value.value is Optional.Present) {
      writer.name("value")
      // present() unwraps the Optional, and NullableStringAdapter then writes either the string or
      // a JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.value)
    }
  }
}

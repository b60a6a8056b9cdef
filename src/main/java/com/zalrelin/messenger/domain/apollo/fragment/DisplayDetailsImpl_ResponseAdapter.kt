/*
 * Reads and writes the two optional text fields of a DisplayDetails between JSON and the data
 * class, without opening or closing the enclosing object.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayDetailsImpl_ResponseAdapter {
  @Suppress("UNUSED_ANONYMOUS_PARAMETER")
  object DisplayDetails : Adapter<com.zalrelin.messenger.domain.apollo.fragment.DisplayDetails> {
    val RESPONSE_NAMES: List<String> = listOf("message", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.DisplayDetails {
      var message: String? = null
      var title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both fields use the nullable string adapter, so an explicit JSON null and an absent
          // key both end as null, and nothing here throws for a missing field.
          0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.zalrelin.messenger.domain.apollo.fragment.DisplayDetails(
        message = message,
        title = title
      )
    }

    /**
     * A null value is written as an explicit null under its key, so both names always appear in
     * the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.DisplayDetails) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}

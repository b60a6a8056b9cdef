/*
 * Reads and writes EntitySearchField as a bare JSON string. The incoming text goes through
 * safeValueOf, and the outgoing text is rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.EntitySearchField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntitySearchField_ResponseAdapter : Adapter<EntitySearchField> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntitySearchField {
      val rawValue = reader.nextString()!!
      return EntitySearchField.safeValueOf(rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntitySearchField,
    ) {
      // Writes only the value token, so the caller must have written the key or opened an array
      // first.
      writer.value(value.rawValue)
    }
  }

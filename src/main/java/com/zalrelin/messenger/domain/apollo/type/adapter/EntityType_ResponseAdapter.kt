/*
 * Converts EntityType to and from a single JSON string. fromJson maps the text with safeValueOf,
 * and toJson writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityType_ResponseAdapter : Adapter<EntityType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityType {
      val rawValue = reader.nextString()!!
      // A null from the reader makes the !! throw NullPointerException rather than yield a value.
      return EntityType.safeValueOf(rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntityType,
    ) {
      writer.value(value.rawValue)
    }
  }

/*
 * Reads and writes EntityProfileSectionBulletedListStyle as a single JSON string token. Incoming
 * strings are mapped through safeValueOf, and outgoing values are written as rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionBulletedListStyle
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityProfileSectionBulletedListStyle_ResponseAdapter : Adapter<EntityProfileSectionBulletedListStyle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityProfileSectionBulletedListStyle {
      val rawValue = reader.nextString()!!
      return EntityProfileSectionBulletedListStyle.safeValueOf(rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntityProfileSectionBulletedListStyle,
    ) {
      // Only rawValue is written, as one string token with no key, because the enclosing adapter
      // writes the name first.
      writer.value(value.rawValue)
    }
  }

/*
 * Converts EntityProfileSectionOffering to and from one JSON string. fromJson hands the string to
 * safeValueOf, and toJson writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionOffering
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityProfileSectionOffering_ResponseAdapter : Adapter<EntityProfileSectionOffering> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityProfileSectionOffering {
      // If the reader returns null, the !! throws NullPointerException before safeValueOf runs.
      val rawValue = reader.nextString()!!
      return EntityProfileSectionOffering.safeValueOf(rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntityProfileSectionOffering,
    ) {
      writer.value(value.rawValue)
    }
  }

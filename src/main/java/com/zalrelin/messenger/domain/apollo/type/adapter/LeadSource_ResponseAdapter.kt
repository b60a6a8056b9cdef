/*
 * Reads LeadSource from a JSON string through safeValueOf and writes it as rawValue. The caller
 * supplies the field name, since this adapter handles only the value.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.LeadSource
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LeadSource_ResponseAdapter : Adapter<LeadSource> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadSource {
    // The !! rejects a null from nextString with NullPointerException.
    val rawValue = reader.nextString()!!
    return LeadSource.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeadSource,
  ) {
    writer.value(value.rawValue)
  }
}

/*
 * Reads AlertBannerStyle from a JSON string through safeValueOf and writes it back as rawValue;
 * the adapter holds no state, so the single object can serve every call.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.AlertBannerStyle

object AlertBannerStyle_ResponseAdapter : Adapter<AlertBannerStyle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertBannerStyle {
    // The !! throws if the reader returns null.
    val rawValue = reader.nextString()!!
    return AlertBannerStyle.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertBannerStyle,
  ) {
    writer.value(value.rawValue)
  }
}

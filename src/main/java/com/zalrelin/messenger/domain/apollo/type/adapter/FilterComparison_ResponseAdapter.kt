/*
 * Maps FilterComparison to and from one JSON string. It is used by FilterAgeInput_InputAdapter for
 * its comparison field, with fromJson going through safeValueOf and toJson writing rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.FilterComparison
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FilterComparison_ResponseAdapter : Adapter<FilterComparison> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterComparison {
      val rawValue = reader.nextString()!!
      return FilterComparison.safeValueOf(rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FilterComparison,
    ) {
      // Only the bare string token is written, and the key comes from the enclosing input adapter.
      writer.value(value.rawValue)
    }
  }

/*
 * Writes a ForeignEntityTypeFilterInput as two JSON fields: first the foreignEntityTypes array,
 * with each element as its enum rawValue, then the match mode through
 * FilterListMatch_ResponseAdapter. Decoding is refused with IllegalStateException because this
 * type is only sent.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.type.ForeignEntityTypeFilterInput

public object ForeignEntityTypeFilterInput_InputAdapter : Adapter<ForeignEntityTypeFilterInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ForeignEntityTypeFilterInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ForeignEntityTypeFilterInput
  ) {
    writer.name("foreignEntityTypes")
    // list() wraps the element adapter so the Kotlin list becomes a JSON array holding one string
    // per element, in list order. An empty list gives an empty array.
    ForeignEntityType_ResponseAdapter.list().toJson(writer, customScalarAdapters,
        value.foreignEntityTypes)
    writer.name("match")
    FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
  }
}

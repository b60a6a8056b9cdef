/*
 * Writes a FilterAgeInput as two unconditional pairs, age then comparison, into an object the
 * caller has already opened. The comparison is written with FilterComparison_ResponseAdapter, and
 * fromJson throws because this input type is never read.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.zalrelin.messenger.domain.apollo.type.FilterAgeInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FilterAgeInput_InputAdapter : Adapter<FilterAgeInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterAgeInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FilterAgeInput) {
      writer.name("age")
      // IntAdapter writes age as a JSON number, so age = 30 becomes "age":30, followed by the
      // comparison string.
      IntAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("comparison")
      FilterComparison_ResponseAdapter.toJson(writer, customScalarAdapters, value.comparison)
    }
  }

/*
 * Writes an EntityListTagFilterInput as two unconditional pairs, match then tags, into an already
 * open JSON object. fromJson throws because the type only travels outward.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.type.EntityListTagFilterInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityListTagFilterInput_InputAdapter : Adapter<EntityListTagFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityListTagFilterInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EntityListTagFilterInput) {
      writer.name("match")
      FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
      writer.name("tags")
      // tags uses the non-nullable StringAdapter for each element, so the list is written as an
      // array of plain JSON strings, and an empty list gives [].
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
    }
  }

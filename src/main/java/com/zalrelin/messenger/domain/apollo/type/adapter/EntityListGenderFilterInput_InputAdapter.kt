/*
 * Writes an EntityListGenderFilterInput as two pairs, genders then match, into an already open
 * JSON object. Both are written unconditionally, with no Optional checks, and fromJson throws
 * because this type is only ever sent.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.type.EntityListGenderFilterInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityListGenderFilterInput_InputAdapter : Adapter<EntityListGenderFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityListGenderFilterInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EntityListGenderFilterInput) {
      writer.name("genders")
      // Each Gender element goes through Gender_ResponseAdapter inside a JSON array, so an empty
      // list still writes the key with [].
      Gender_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.genders)
      writer.name("match")
      FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
    }
  }

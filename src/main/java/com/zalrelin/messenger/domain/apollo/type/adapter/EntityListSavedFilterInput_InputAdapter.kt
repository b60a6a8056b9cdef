/*
 * Writes an EntityListSavedFilterInput as two unconditional pairs, match then savedStates, into an
 * object the caller has already opened. Each saved state goes through
 * EntityListSavedFilterSavedState_ResponseAdapter, and reading this input type throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.type.EntityListSavedFilterInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityListSavedFilterInput_InputAdapter : Adapter<EntityListSavedFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityListSavedFilterInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EntityListSavedFilterInput) {
      // Each writer.name call must be followed by exactly one value before the next name, so every
      // key and its adapter call stay together as a pair.
      writer.name("match")
      FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
      writer.name("savedStates")
      EntityListSavedFilterSavedState_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.savedStates)
    }
  }

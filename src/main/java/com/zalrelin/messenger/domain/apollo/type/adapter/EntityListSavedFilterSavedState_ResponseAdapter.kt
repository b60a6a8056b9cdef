/*
 * Maps EntityListSavedFilterSavedState to and from a single JSON string. fromJson passes the read
 * string to safeValueOf, and toJson writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.EntityListSavedFilterSavedState
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityListSavedFilterSavedState_ResponseAdapter : Adapter<EntityListSavedFilterSavedState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityListSavedFilterSavedState {
      // The !! turns a null result into a NullPointerException instead of passing null to
      // safeValueOf.
      val rawValue = reader.nextString()!!
      return EntityListSavedFilterSavedState.safeValueOf(rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntityListSavedFilterSavedState,
    ) {
      writer.value(value.rawValue)
    }
  }

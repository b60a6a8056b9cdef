/*
 * Converts EntityListInviteFilterInviteState values to and from their JSON string form. Reading
 * takes one string token and maps it through safeValueOf, and writing emits the value's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.EntityListInviteFilterInviteState
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityListInviteFilterInviteState_ResponseAdapter : Adapter<EntityListInviteFilterInviteState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityListInviteFilterInviteState {
      // The !! throws NullPointerException if the reader yields null, so a JSON null is not
      // accepted here.
      val rawValue = reader.nextString()!!
      return EntityListInviteFilterInviteState.safeValueOf(rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntityListInviteFilterInviteState,
    ) {
      writer.value(value.rawValue)
    }
  }

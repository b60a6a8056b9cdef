/*
 * Writes an EntityListInviteFilterInput as two unconditional pairs, inviteStates then match, into
 * an object the caller has opened. The states list uses
 * EntityListInviteFilterInviteState_ResponseAdapter for each element, and match uses
 * FilterListMatch_ResponseAdapter.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.type.EntityListInviteFilterInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityListInviteFilterInput_InputAdapter : Adapter<EntityListInviteFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityListInviteFilterInput {
      // Input types are only written into requests, so any attempt to read one from a response
      // fails with IllegalStateException.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EntityListInviteFilterInput) {
      writer.name("inviteStates")
      EntityListInviteFilterInviteState_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.inviteStates)
      writer.name("match")
      FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
    }
  }

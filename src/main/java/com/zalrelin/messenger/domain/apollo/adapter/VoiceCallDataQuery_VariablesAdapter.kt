/*
 * Writes the variables of a voice call data query as named JSON fields, in the order callSID,
 * organizationID, includeInactiveParticipants, entityId, includeEntity; reading them back is not
 * supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.VoiceCallDataQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoiceCallDataQuery_VariablesAdapter : Adapter<VoiceCallDataQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallDataQuery {
    // This adapter only serializes variables, so any attempt to parse them fails with this
    // exception.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits names and values only, so the caller must already have opened the enclosing JSON object;
   * all five values are written and none is skipped.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VoiceCallDataQuery) {
    writer.name("callSID")
    StringAdapter.toJson(writer, customScalarAdapters, value.callSID)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("includeInactiveParticipants")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeInactiveParticipants)
    writer.name("entityId")
    StringAdapter.toJson(writer, customScalarAdapters, value.entityId)
    writer.name("includeEntity")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeEntity)
  }
}

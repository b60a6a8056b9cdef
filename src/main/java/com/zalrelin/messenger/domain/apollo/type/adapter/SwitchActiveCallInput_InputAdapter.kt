/*
 * Writes a SwitchActiveCallInput as three required string fields, callSid, organizationID and
 * targetParticipantGroupID, in that order; reading it from JSON always throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.SwitchActiveCallInput

object SwitchActiveCallInput_InputAdapter : Adapter<SwitchActiveCallInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitchActiveCallInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SwitchActiveCallInput) {
    // No field is Optional, so all three keys are always written. The caller must already have
    // begun the surrounding JSON object, since this method emits only names and values.
    writer.name("callSid")
    StringAdapter.toJson(writer, customScalarAdapters, value.callSid)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("targetParticipantGroupID")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetParticipantGroupID)
  }
}

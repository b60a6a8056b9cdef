/*
 * Writes a MergeInterimCallInput as three required string fields, callSid, organizationID and
 * participantGroupID, inside a JSON object the caller has already begun. Reading one back is
 * refused.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.MergeInterimCallInput

object MergeInterimCallInput_InputAdapter : Adapter<MergeInterimCallInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MergeInterimCallInput {
    // Input types are only sent, so deserializing one always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MergeInterimCallInput) {
    // None of the fields are Optional, so all three names appear on every call, in this order.
    writer.name("callSid")
    StringAdapter.toJson(writer, customScalarAdapters, value.callSid)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("participantGroupID")
    StringAdapter.toJson(writer, customScalarAdapters, value.participantGroupID)
  }
}

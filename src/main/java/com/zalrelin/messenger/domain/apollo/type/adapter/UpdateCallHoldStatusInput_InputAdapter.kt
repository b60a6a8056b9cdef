/*
 * Writes the call-hold update input as JSON object fields for a GraphQL request, and reading it
 * back throws. All four fields are written every time, in a fixed order, each through a plain
 * non-null string or boolean adapter, so none can be left out.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.UpdateCallHoldStatusInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateCallHoldStatusInput_InputAdapter : Adapter<UpdateCallHoldStatusInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCallHoldStatusInput {
    // Any attempt to decode this type ends here with an IllegalStateException, so the adapter can
    // only be used for sending.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCallHoldStatusInput
  ) {
    writer.name("callSid")
    StringAdapter.toJson(writer, customScalarAdapters, value.callSid)

    writer.name("hold")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hold)

    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)

    writer.name("participantGroupID")
    StringAdapter.toJson(writer, customScalarAdapters, value.participantGroupID)
  }
}

/*
 * Writes the fields of an OverrideScheduleResourceAssociationActiveActionInput into the JSON
 * object of an outgoing request; fromJson throws because this input type is never read from a
 * response. Both fields are required and are written unconditionally: first the nested action
 * item, then the association ID.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.OverrideScheduleResourceAssociationActiveActionInput

public object OverrideScheduleResourceAssociationActiveActionInput_InputAdapter :
    Adapter<OverrideScheduleResourceAssociationActiveActionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OverrideScheduleResourceAssociationActiveActionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OverrideScheduleResourceAssociationActiveActionInput,
  ) {
    writer.name("overrideActionItem")
    // obj() wraps the nested adapter so that its fields get their own JSON object; that adapter
    // writes only field names and values.
    OverrideScheduledActiveActionInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.overrideActionItem)
    writer.name("resourceAssociationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.resourceAssociationID)
  }
}

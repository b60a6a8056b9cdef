/*
 * Turns an UpdateSelfServiceScheduledActionsInput into GraphQL variable JSON, writing its two
 * required fields as name/value pairs. The caller must already have opened the enclosing JSON
 * object, because toJson writes no braces itself. Reading is refused.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.UpdateSelfServiceScheduledActionsInput

object UpdateSelfServiceScheduledActionsInput_InputAdapter : Adapter<UpdateSelfServiceScheduledActionsInput> {
  /**
   * No code parses this type from a response, so this adapter works only in the writing direction.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSelfServiceScheduledActionsInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSelfServiceScheduledActionsInput,
  ) {
    writer.name("periodLabelActions")
    // Writes a JSON array in which each element is wrapped by obj() so it becomes its own braced
    // object. Both fields are written even when the list is empty.
    PeriodLabelActionInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.periodLabelActions)
    writer.name("scheduleResourceAssociationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.scheduleResourceAssociationID)
  }
}

/*
 * Serializes the mutation's variables as one input object, written through the input type's
 * adapter wrapped in obj() so that it appears as a nested JSON object under the name input.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateSelfServiceScheduledActionsMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateSelfServiceScheduledActionsInput_InputAdapter

object UpdateSelfServiceScheduledActionsMutation_VariablesAdapter : Adapter<UpdateSelfServiceScheduledActionsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSelfServiceScheduledActionsMutation {
    // Variables are only written here; asking this adapter to read them throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSelfServiceScheduledActionsMutation) {
    writer.name("input")
    UpdateSelfServiceScheduledActionsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

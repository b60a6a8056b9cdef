/*
 * Serializes the mutation's variables as JSON: the input object goes through its input adapter,
 * then the organizationID string is written. Reading variables back is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateProviderPreferencesInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateProviderPreferencesMutation_VariablesAdapter : Adapter<UpdateProviderPreferencesMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProviderPreferencesMutation {
    // fromJson always throws, since this adapter only writes variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProviderPreferencesMutation) {
    // Writes the two variables in a fixed order, input before organizationID, each under its own
    // name.
    writer.name("input")
    UpdateProviderPreferencesInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
  }
}

package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.d_2
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateProviderPreferencesInput_InputAdapter
import y8.f_2
import y8.g_2

/**
 * Serializes the mutation's variables into the request body; it only ever writes.
 */
object UpdateProviderPreferencesMutation_VariablesAdapter : Adapter<UpdateProviderPreferencesMutation> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): UpdateProviderPreferencesMutation {
    // Variables are never parsed back from a response, so any attempt to read them fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UpdateProviderPreferencesMutation) {
    writer.B("input")
    // input goes through the input-object adapter; organizationID is written as a plain string
    // after it.
    d_2.c(UpdateProviderPreferencesInput_InputAdapter).toJson(writer, customScalarAdapters, value.input)
    writer.B("organizationID")
    d_2.a.toJson(writer, customScalarAdapters, value.organizationID)
  }
}

/*
 * Writes the mutation's single variable, input, by passing it to
 * SendExistingPatientInviteInput_InputAdapter wrapped in obj(). Parsing variables back from JSON
 * is rejected.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.SendExistingPatientInviteMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.SendExistingPatientInviteInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SendExistingPatientInviteMutation_VariablesAdapter : Adapter<SendExistingPatientInviteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendExistingPatientInviteMutation {
    // Variables only go into requests, so parsing them always throws an IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendExistingPatientInviteMutation,
  ) {
    writer.name("input")
    // obj() opens and closes a JSON object around the input adapter's output, so input is written
    // as a nested object.
    SendExistingPatientInviteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

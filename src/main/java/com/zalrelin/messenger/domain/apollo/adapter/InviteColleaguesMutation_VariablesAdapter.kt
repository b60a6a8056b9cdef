/*
 * Writes the variables of an InviteColleaguesMutation as JSON: toJson emits one input field, whose
 * value InviteColleaguesInput_InputAdapter writes as a nested object, inside an object the caller
 * opens. Reading variables back is not supported, so fromJson always throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.InviteColleaguesMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.InviteColleaguesInput_InputAdapter

object InviteColleaguesMutation_VariablesAdapter : Adapter<InviteColleaguesMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteColleaguesMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InviteColleaguesMutation
  ) {
    writer.name("input")
    InviteColleaguesInput_InputAdapter.obj(
        ).toJson(writer, customScalarAdapters, value.input)
  }
}

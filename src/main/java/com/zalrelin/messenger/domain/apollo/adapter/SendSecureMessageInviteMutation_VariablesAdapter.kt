/*
 * Writes the mutation's variables as a JSON object with a single "input" entry, whose object the
 * input-type adapter builds from value.input. This adapter cannot read variables back, because
 * fromJson always throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.SendSecureMessageInviteMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.SendSecureMessageInviteInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SendSecureMessageInviteMutation_VariablesAdapter : Adapter<SendSecureMessageInviteMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendSecureMessageInviteMutation {
    // The exception is thrown before the reader is touched, whatever it holds.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendSecureMessageInviteMutation
  ) {
    // The name must come before the value inside the object being written.
    writer.name("input")
    SendSecureMessageInviteInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}

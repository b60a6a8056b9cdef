/*
 * Writes the variables of AssociateInviteMutation as a JSON object with one key, "inviteInput".
 * Its value comes from AssociateInviteInput_InputAdapter, wrapped by obj() so it is emitted as a
 * nested object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.AssociateInviteMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.AssociateInviteInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AssociateInviteMutation_VariablesAdapter : Adapter<AssociateInviteMutation> {
  /**
   * These variables are only serialized, so any call to read them fails with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateInviteMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateInviteMutation) {
    writer.name("inviteInput")
    AssociateInviteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inviteInput)
  }
}

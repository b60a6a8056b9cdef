/*
 * Writes the two input objects of the associate-attribution-and-invite mutation as its variables
 * JSON, in a fixed order. Reading variables back is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.AssociateAttributionAndInviteMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.AssociateAttributionInput_InputAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.AssociateInviteInput_InputAdapter

object AssociateAttributionAndInviteMutation_VariablesAdapter : Adapter<AssociateAttributionAndInviteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateAttributionAndInviteMutation {
    // Variables only travel outward, so any attempt to read them throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateAttributionAndInviteMutation) {
    // Both inputs are written every time, with no absent-value handling, because each is a plain
    // non-optional value.
    writer.name("attributionInput")
    AssociateAttributionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.attributionInput)
    writer.name("inviteInput")
    AssociateInviteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inviteInput)
  }
}

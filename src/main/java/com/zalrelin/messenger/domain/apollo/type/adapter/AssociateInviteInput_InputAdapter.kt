package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteInput
import json.JsonReader
import json.JsonWriter

/**
 * Only token is required; every other field is written only when its Optional is Present.
 */
object AssociateInviteInput_InputAdapter : Adapter<AssociateInviteInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateInviteInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssociateInviteInput,
  ) {
    // Absent fields are left out so the server can tell "not sent" from an explicit null;
    // Present(null) writes the key with null.
    if (`value`.accountCreationIntent is Optional.Present) {
      writer.name("accountCreationIntent")
      // The enum value is nullable inside the Optional, so Present(null) writes a JSON null under
      // this key.
      Adapters.optional(Adapters.nullable(AccountCreationIntent_ResponseAdapter)).toJson(writer, customScalarAdapters,
          `value`.accountCreationIntent)
    }

    if (`value`.accountInviteClientID is Optional.Present) {
      writer.name("accountInviteClientID")
      Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `value`.accountInviteClientID)
    }

    if (`value`.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `value`.clientMutationId)
    }

    if (`value`.origin is Optional.Present) {
      writer.name("origin")
      Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `value`.origin)
    }

    if (`value`.originDetails is Optional.Present) {
      writer.name("originDetails")
      Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `value`.originDetails)
    }

    // token is always written, positioned between the optional fields in alphabetical key order.
    writer.name("token")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.token)

    if (`value`.uuid is Optional.Present) {
      writer.name("uuid")
      Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `value`.uuid)
    }
  }
}

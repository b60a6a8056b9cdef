/*
 * Serializes an AssociateInviteInput into GraphQL variable JSON; fromJson always throws
 * IllegalStateException because the type only travels to the server. token is the single required
 * field and is always written, placed between originDetails and uuid to keep alphabetical key
 * order. The six other fields appear only when their Optional is Present.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AssociateInviteInput_InputAdapter : Adapter<AssociateInviteInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateInviteInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssociateInviteInput,
  ) {
    if (`value`.accountCreationIntent is Optional.Present) {
      writer.name("accountCreationIntent")
      // The enum goes through AccountCreationIntent_ResponseAdapter wrapped in nullable() and
      // optional(). Present(null) therefore writes an explicit null, while a Present constant
      // writes that adapter's output.
      AccountCreationIntent_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          `value`.accountCreationIntent)
    }

    if (`value`.accountInviteClientID is Optional.Present) {
      writer.name("accountInviteClientID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, `value`.accountInviteClientID)
    }

    if (`value`.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, `value`.clientMutationId)
    }

    if (`value`.origin is Optional.Present) {
      writer.name("origin")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, `value`.origin)
    }

    if (`value`.originDetails is Optional.Present) {
      writer.name("originDetails")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, `value`.originDetails)
    }

    // Written with no Optional check, so every serialized AssociateInviteInput carries a token
    // key.
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.token)

    // Example: with token set and all six Optionals Absent, token is the only key written.
    if (`value`.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, `value`.uuid)
    }
  }
}

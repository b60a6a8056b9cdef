/*
 * Serializes an AssociateAttributionInput into GraphQL variable JSON and rejects deserialization
 * with IllegalStateException. The four nullable string fields are written only when their Optional
 * is Present. values is required and is always written last, as an array of objects produced by
 * AssociateAttributionValue_InputAdapter.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AssociateAttributionInput_InputAdapter : Adapter<AssociateAttributionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateAttributionInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssociateAttributionInput,
  ) {
    // Checking Present before calling writer.name keeps Absent fields out of the JSON entirely.
    // Present(null) still reaches the writer and yields an explicit null for the key.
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

    if (`value`.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, `value`.uuid)
    }

    writer.name("values")
    // Each list element is wrapped by obj() in its own object. Two entries therefore produce an
    // array of two objects, each with key and value, and an empty list produces [].
    AssociateAttributionValue_InputAdapter.obj().list().toJson(writer, customScalarAdapters, `value`.values)
  }
}

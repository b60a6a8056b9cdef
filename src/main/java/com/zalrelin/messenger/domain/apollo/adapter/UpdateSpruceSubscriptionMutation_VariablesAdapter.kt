/*
 * Writes the variables of UpdateSpruceSubscriptionMutation as JSON by serializing its one
 * variable, input, through the input-type adapter; reading variables back is refused with an
 * IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateSpruceSubscriptionInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateSpruceSubscriptionMutation_VariablesAdapter :
    Adapter<UpdateSpruceSubscriptionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateSpruceSubscriptionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSpruceSubscriptionMutation,
  ) {
    // The obj() wrapper opens and closes a JSON object around the fields that
    // UpdateSpruceSubscriptionInput_InputAdapter writes.
    writer.name("input")
    UpdateSpruceSubscriptionInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}

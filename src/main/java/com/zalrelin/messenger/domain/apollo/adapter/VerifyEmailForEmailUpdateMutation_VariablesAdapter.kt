/*
 * Writes the variables of the email-update verification mutation. toJson emits one input entry
 * whose contents are written by the input-type adapter through obj().
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.VerifyEmailForEmailUpdateMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.VerifyEmailForEmailUpdateInput_InputAdapter

public object VerifyEmailForEmailUpdateMutation_VariablesAdapter :
    Adapter<VerifyEmailForEmailUpdateMutation> {
  /**
   * Variables are never parsed from JSON; any call throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VerifyEmailForEmailUpdateMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyEmailForEmailUpdateMutation,
  ) {
    writer.name("input")
    // obj() opens and closes the input object around the fields that the input adapter writes.
    VerifyEmailForEmailUpdateInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}

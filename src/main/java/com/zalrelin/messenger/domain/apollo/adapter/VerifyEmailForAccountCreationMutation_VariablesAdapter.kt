/*
 * Writes the variables of the account-creation email verification mutation as JSON. toJson emits a
 * single input entry whose contents come from the input-type adapter.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.VerifyEmailForAccountCreationMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.VerifyEmailForAccountCreationInput_InputAdapter

public object VerifyEmailForAccountCreationMutation_VariablesAdapter :
    Adapter<VerifyEmailForAccountCreationMutation> {
  /**
   * These variables are only ever sent, so reading them back is rejected: every call throws
   * IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VerifyEmailForAccountCreationMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyEmailForAccountCreationMutation,
  ) {
    writer.name("input")
    // obj() supplies the braces around the input object's own fields.
    VerifyEmailForAccountCreationInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}

/*
 * Serializes the mutation's variables for a request: toJson writes a single "input" key whose
 * value is the input object, while fromJson refuses to parse, since this adapter only serves the
 * outgoing direction.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CheckVerificationCodeInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName")
object CheckVerificationCodeMutation_VariablesAdapter : Adapter<CheckVerificationCodeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckVerificationCodeMutation {
    // Any attempt to read variables back from JSON throws IllegalStateException rather than
    // returning a partial mutation.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CheckVerificationCodeMutation
  ) {
    writer.name("input")
    // obj() opens and closes a nested JSON object around the fields written by the input adapter.
    CheckVerificationCodeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

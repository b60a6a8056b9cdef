/*
 * Defines a GraphQL mutation that sends one VerifyPasswordInput and reads back the verifyPassword
 * result as Data. The variables adapter writes the outgoing variables in serializeVariables. The
 * response adapter returned from adapter() parses the reply, and rootField describes the same
 * selection as a compiled field tree. The operation id, text and name all come from companion
 * constants.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.VerifyPasswordMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.VerifyPasswordMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.VerifyPasswordMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordInput

data class VerifyPasswordMutation(
    val input: VerifyPasswordInput,
) : com.apollographql.apollo3.api.Mutation<VerifyPasswordMutation.Data> {
  /**
   * Mirrors the six fields selected in OPERATION_DOCUMENT in the same order; only message and
   * success are declared non-null.
   */
  data class VerifyPassword(
    val errorMessage: String?,
    val message: String,
    val success: Boolean,
    val token: String?,
    val twoFactorToken: String?,
    val twoFactorAuthenticationType: TwoFactorAuthType?,
  )

  data class Data(
    val verifyPassword: VerifyPassword,
  ) : com.apollographql.apollo3.api.Mutation.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VerifyPasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = VerifyPasswordMutation_ResponseAdapter.Data.obj()

  /**
   * These selections must stay in step with the field list in OPERATION_DOCUMENT and with the
   * fields of VerifyPassword.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(VerifyPasswordMutationSelections.__root).build()

  companion object {
    const val OPERATION_ID: String = "a74ec44efde9a7447cc5e81d6378894b3919c0bd7f8a1b7c5a16a523ac5fcfb9"

    const val OPERATION_NAME: String = "verifyPassword"

    // The backslash keeps Kotlin from treating $input as a string template, so the server receives
    // the GraphQL variable name literally.
    val OPERATION_DOCUMENT: String
      get() =
        "mutation verifyPassword(\$input: VerifyPasswordInput!) { verifyPassword(input: \$input) { errorMessage message success token twoFactorToken twoFactorAuthenticationType } }"
  }
}

/*
 * Defines a GraphQL mutation that submits one VerifyPhoneNumberInput and returns the
 * verifyPhoneNumberForAccountCreation result wrapped in Data. serializeVariables hands the input
 * to its variables adapter. adapter() supplies the object adapter that parses the reply, and
 * rootField gives the matching compiled selection under the data field. id, document and name
 * return companion constants, so every instance sends the same operation text and differs only in
 * its input.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.VerifyPhoneNumberForAccountCreationMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.VerifyPhoneNumberForAccountCreationMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.VerifyPhoneNumberForAccountCreationMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberErrorCode
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberInput

data class VerifyPhoneNumberForAccountCreationMutation(
    val input: VerifyPhoneNumberInput,
) : com.apollographql.apollo3.api.Mutation<VerifyPhoneNumberForAccountCreationMutation.Data> {
  /**
   * Fields follow the order of the selection in OPERATION_DOCUMENT; token, errorCode and
   * errorMessage are nullable, while success and message are declared non-null.
   */
  data class VerifyPhoneNumberForAccountCreation(
    val token: String?,
    val errorCode: VerifyPhoneNumberErrorCode?,
    val success: Boolean,
    val errorMessage: String?,
    val message: String,
  )

  data class Data(
    val verifyPhoneNumberForAccountCreation: VerifyPhoneNumberForAccountCreation,
  ) : com.apollographql.apollo3.api.Mutation.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VerifyPhoneNumberForAccountCreationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      VerifyPhoneNumberForAccountCreationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Mutation.type).selections(VerifyPhoneNumberForAccountCreationMutationSelections.__root).build()

  companion object {
    const val OPERATION_ID: String = "afacef06ff5ad6c66d50ec3f3ac83d1cdd355a7a9c8e4ff756085c2b5a86b12a"

    const val OPERATION_NAME: String = "verifyPhoneNumberForAccountCreation"

    // This is a getter rather than a const, so the string is produced on each call; the escaped
    // dollar signs reach the server as the $input variable.
    val OPERATION_DOCUMENT: String
      get() =
        "mutation verifyPhoneNumberForAccountCreation(\$input: VerifyPhoneNumberInput!) { verifyPhoneNumberForAccountCreation(input: \$input) { token errorCode success errorMessage message } }"
  }
}

/*
 * Describes the verifyEmailForAccountCreation mutation: one root field that takes the operation's
 * "input" variable and returns a VerifyEmailPayload of scalar and enum fields only. With no
 * fragment, no __typename is selected.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailErrorCode
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailPayload

/**
 * Selections of the VerifyEmailForAccountCreationMutation operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object VerifyEmailForAccountCreationMutationSelections {
  /**
   * Only success and message are notNull; errorCode, errorMessage and token may be null.
   * VerifyEmailForEmailUpdateMutationSelections reads the same payload type, with message before
   * token.
   */
  private val __verifyEmailForAccountCreation: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", VerifyEmailErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("token", GraphQLString.type).build(),
    CompiledField.Builder("message", GraphQLString.type.notNull()).build()
  )

  /**
   * Comes after the list it nests, since the object's properties initialize in source order.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("verifyEmailForAccountCreation", VerifyEmailPayload.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(__verifyEmailForAccountCreation)
      .build()
  )
}

/*
 * Describes the verifyPassword mutation: its payload always reports success and a message, and may
 * carry an error message, a token, a two-factor token and the two-factor authentication type. No
 * fragment is used, so no __typename is selected.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordPayload

/**
 * Selections of the VerifyPasswordMutation operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object VerifyPasswordMutationSelections {
  /**
   * Only message and success are notNull; the other four fields, including the TwoFactorAuthType
   * enum, may be null.
   */
  private val __verifyPassword: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("message", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("token", GraphQLString.type).build(),
    CompiledField.Builder("twoFactorToken", GraphQLString.type).build(),
    CompiledField.Builder("twoFactorAuthenticationType", TwoFactorAuthType.type).build()
  )

  /**
   * Passes the operation's "input" variable as the field's input argument and is declared after
   * the list it nests.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("verifyPassword", VerifyPasswordPayload.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(__verifyPassword)
      .build()
  )
}

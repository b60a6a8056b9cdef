/*
 * Describes the compiled response shape of the mutation that changes the two-factor auth type. It
 * reads only the outcome fields errorCode, errorMessage and success from a non-null payload, with
 * input passed by variable.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ModifyTwoFactorAuthErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyTwoFactorAuthPayload

public object ModifyTwoFactorAuthTypeMutationSelections {
  /**
   * This list must be declared before __root, which reads it while the object initializes.
   */
  private val modifyTwoFactorAuthType: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", ModifyTwoFactorAuthErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("modifyTwoFactorAuthType", ModifyTwoFactorAuthPayload.type.notNull())
          .arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        )
      ).selections(modifyTwoFactorAuthType)
      .build()
  )
}

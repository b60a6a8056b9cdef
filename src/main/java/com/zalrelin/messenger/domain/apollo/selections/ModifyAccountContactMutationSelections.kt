/*
 * Describes the modifyAccountContact mutation response as Apollo compiled selections. The nested
 * status list hangs under a non-null payload field, which takes its single argument from the input
 * variable.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ModifyAccountContactErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyAccountContactPayload

public object ModifyAccountContactMutationSelections {
  /**
   * Only success is non-null. errorCode and errorMessage are nullable, so a result with success
   * false may still lack either of them.
   */
  private val __modifyAccountContact: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode", 
      type = ModifyAccountContactErrorCode.type
    ).build(), 
    CompiledField.Builder(
      name = "errorMessage", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "success", 
      type = GraphQLBoolean.type.notNull()
    ).build()
  )


  /**
   * No alias is set, so the response key is modifyAccountContact itself. The whole mutation
   * argument comes from the one input variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "modifyAccountContact", 
      type = ModifyAccountContactPayload.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input", 
          value = CompiledVariable("input")
        ).build())
      ).selections(__modifyAccountContact).build()
  )
}

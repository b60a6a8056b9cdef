/*
 * Describes the modifyContactListsOrder mutation response as Apollo compiled selections. Only
 * status fields come back under the non-null payload, with no reordered lists returned, and the
 * argument comes from the input variable.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListsOrderErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListsOrderPayload

public object ModifyContactListsOrderMutationSelections {
  /**
   * success is always present. errorCode and errorMessage are nullable, so callers reading a
   * failure must handle either being absent.
   */
  private val __modifyContactListsOrder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode", 
      type = ModifyContactListsOrderErrorCode.type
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
   * Without an alias, the response key equals modifyContactListsOrder.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "modifyContactListsOrder", 
      type = ModifyContactListsOrderPayload.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input", 
          value = CompiledVariable("input")
        ).build())
      ).selections(__modifyContactListsOrder).build()
  )
}

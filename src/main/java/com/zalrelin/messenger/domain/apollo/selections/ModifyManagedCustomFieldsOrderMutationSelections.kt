/*
 * Describes the modifyManagedCustomFieldsOrder mutation response as Apollo compiled selections.
 * Only status fields are returned under the non-null payload, and the order itself is not echoed
 * back.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldsOrderErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldsOrderPayload

public object ModifyManagedCustomFieldsOrderMutationSelections {
  /**
   * success is non-null, while errorCode and errorMessage are nullable. Either may be absent even
   * when success is false.
   */
  private val __modifyManagedCustomFieldsOrder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode", 
      type = ModifyManagedCustomFieldsOrderErrorCode.type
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
   * The response key is the field name because no alias is set. The whole argument is taken from
   * the input variable, which must be bound when the mutation runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "modifyManagedCustomFieldsOrder", 
      type = ModifyManagedCustomFieldsOrderPayload.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input", 
          value = CompiledVariable("input")
        ).build())
      ).selections(__modifyManagedCustomFieldsOrder).build()
  )
}

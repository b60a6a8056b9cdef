/*
 * Describes the modifyManagedCustomField mutation response as Apollo compiled selections. The
 * payload field takes the input variable and returns status fields plus an optional
 * managedCustomField, whose fields come from the shared ManagedCustomField fragment. Nested lists
 * are declared before __root so that it can reference them.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ManagedCustomFieldSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ManagedCustomField
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldPayload

public object ModifyManagedCustomFieldMutationSelections {
  /**
   * The ManagedCustomField fragment applies only when __typename is ManagedCustomField. id sits
   * outside the fragment and is selected in every case.
   */
  private val __managedCustomField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "ManagedCustomField", 
      possibleTypes = listOf("ManagedCustomField")
    ).selections(ManagedCustomFieldSelections.__root).build(), 
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Of the four fields only success is non-null. A failed call can leave managedCustomField,
   * errorCode and errorMessage all null, so the custom field should be read only after success is
   * checked.
   */
  private val __modifyManagedCustomField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode", 
      type = ModifyManagedCustomFieldErrorCode.type
    ).build(), 
    CompiledField.Builder(
      name = "errorMessage", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "success", 
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "managedCustomField", 
      type = ManagedCustomField.type
    ).selections(__managedCustomField).build()
  )


  /**
   * The field is non-null and takes one argument, bound from the input variable. No alias is set.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "modifyManagedCustomField", 
      type = ModifyManagedCustomFieldPayload.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input", 
          value = CompiledVariable("input")
        ).build())
      ).selections(__modifyManagedCustomField).build()
  )
}

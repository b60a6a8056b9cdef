package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.NormeMexGroupSelections
import com.zalrelin.messenger.domain.apollo.type.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ModifyNormeMexGroupErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyNormeMexGroupPayload

/**
 * Selection tree for the modifyNormeMexGroup mutation, which returns the updated group
 * together with the status fields.
 */
public object ModifyNormeMexMutationSelections {
  /**
   * __typename is selected so the NormeMexGroup fragment can be matched against the returned
   * object before its fields are read.
   */
  private val __normeMexGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "NormeMexGroup", 
      possibleTypes = listOf("NormeMexGroup")
    ).selections(NormeMexGroupSelections.__root).build()
  )

  /**
   * normeMexGroup is nullable, so a failed call can return success false with no group.
   * Callers should check success and errorCode before reading it.
   */
  private val __modifyNormeMexGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "normeMexGroup", 
      type = NormeMexGroup.type
    ).selections(__normeMexGroup).build(), 
    CompiledField.Builder(
      name = "errorCode", 
      type = ModifyNormeMexGroupErrorCode.type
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
   * The mutation takes a single "input" argument, and its payload is never null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "modifyNormeMexGroup", 
      type = ModifyNormeMexGroupPayload.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input", 
          value = CompiledVariable("input")
        ).build())
      ).selections(__modifyNormeMexGroup).build()
  )
}

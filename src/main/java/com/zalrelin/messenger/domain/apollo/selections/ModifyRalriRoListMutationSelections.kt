package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.RalriRoListSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ModifyRalriRoListPayload
import com.zalrelin.messenger.domain.apollo.type.RalriRoList
import com.zalrelin.messenger.domain.apollo.type.UpdateRalriRoListErrorCode

/**
 * Selection tree for the modifyRalriRoList mutation. Its error code type is
 * UpdateRalriRoListErrorCode, not a type named after the modify operation.
 */
public object ModifyRalriRoListMutationSelections {
  /**
   * id is selected beside the RalriRoList fragment so the returned list can be normalized by
   * its id.
   */
  private val __ralriRoList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "RalriRoList", 
      possibleTypes = listOf("RalriRoList")
    ).selections(RalriRoListSelections.__root).build(), 
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * ralriRoList is nullable, so on failure only the status fields may be filled in.
   */
  private val __modifyRalriRoList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ralriRoList", 
      type = RalriRoList.type
    ).selections(__ralriRoList).build(), 
    CompiledField.Builder(
      name = "errorCode", 
      type = UpdateRalriRoListErrorCode.type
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
   * The alias equals the field name, so the response key stays modifyRalriRoList. The
   * mutation is driven by the single "input" variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "modifyRalriRoList", 
      type = ModifyRalriRoListPayload.type.notNull()
    ).alias("modifyRalriRoList").arguments(listOf(
        CompiledArgument.Builder(
          name = "input", 
          value = CompiledVariable("input")
        ).build())
      ).selections(__modifyRalriRoList).build()
  )
}

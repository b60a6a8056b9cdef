/*
 * Describes the fields read back after the createNormeMexGroup mutation runs with the input
 * variable. The root field carries an alias and one input argument. Its payload holds the created
 * group, selected through the NormeMexGroup fragment selections, plus an error code, an error
 * message and a success flag. The group level is declared first because the payload level embeds
 * it, and the root in turn embeds the payload.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.NormeMexGroupSelections
import com.zalrelin.messenger.domain.apollo.type.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.type.CreateNormeMexGroupErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateNormeMexGroupPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

public object CreateNormeMexGroupMutationSelections {
  /**
   * The group's fields come only from the NormeMexGroup fragment, since no separate "id" is
   * selected at this level.
   */
  private val __normeMexGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NormeMexGroup",
        listOf("NormeMexGroup")).selections(NormeMexGroupSelections.__root).build(),
  )

  /**
   * success is the only non-null field in the payload. normeMexGroup, errorCode and errorMessage
   * can each come back null, so a response may carry a flag without a group or an error.
   */
  private val __createNormeMexGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder("normeMexGroup", NormeMexGroup.type).selections(__normeMexGroup).build(),
    CompiledField.Builder("errorCode", CreateNormeMexGroupErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
  )

  /**
   * The alias equals the field name, so the response key is still "createNormeMexGroup".
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("createNormeMexGroup",
        CreateNormeMexGroupPayload.type.notNull()).alias("createNormeMexGroup").arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        )).selections(__createNormeMexGroup).build()
  )
}

/*
 * Describes the createLead mutation's selection tree for the Apollo runtime: one root field that
 * takes the input variable and reads back only errorCode, errorMessage and success, with no
 * created object.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.CreateLeadErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateLeadPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object CreateLeadMutationSelections {
  /**
   * Declared before __root, which embeds this list at initialization. Only success is notNull, so
   * a null errorCode or errorMessage is valid in the response.
   */
  private val __createLead: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", CreateLeadErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("createLead", CreateLeadPayload.type.notNull()).arguments(listOf(
        CompiledArgument.Builder(
          "input",
          CompiledVariable("input")
        ).build()
      )).selections(__createLead).build()
  )
}

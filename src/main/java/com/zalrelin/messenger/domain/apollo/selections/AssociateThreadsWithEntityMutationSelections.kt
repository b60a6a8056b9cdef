/*
 * Describes the associateThreadsWithEntity mutation: a single non-null payload requested with the
 * input variable. It carries only status fields and returns no thread or entity data.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AssociateThreadsWithEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.AssociateThreadsWithEntityPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

public object AssociateThreadsWithEntityMutationSelections {
  /**
   * These are the same three status fields as the other mutation payloads, listed in a different
   * order. errorMessage and errorCode may be null, while success must be present for a response to
   * match.
   */
  private val __associateThreadsWithEntity: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("errorCode", AssociateThreadsWithEntityErrorCode.type).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("associateThreadsWithEntity", AssociateThreadsWithEntityPayload.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build())).selections(__associateThreadsWithEntity).build()
  )
}

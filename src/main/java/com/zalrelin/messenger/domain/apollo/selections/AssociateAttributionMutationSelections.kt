/*
 * Describes the standalone associateAttribution mutation, with one non-null payload requested
 * through the input variable. It returns a nullable error code, a nullable message and a required
 * success flag.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionErrorCode
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

public object AssociateAttributionMutationSelections {
  /**
   * A response such as success false with errorCode null still matches, because only success is
   * marked notNull.
   */
  private val __associateAttribution: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", AssociateAttributionErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * The argument input is bound to the operation variable also named input, while the combined
   * mutation binds the same argument to attributionInput.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("associateAttribution", AssociateAttributionPayload.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build())).selections(__associateAttribution).build()
  )
}

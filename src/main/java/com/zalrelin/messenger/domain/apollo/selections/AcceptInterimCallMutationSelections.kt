/*
 * Describes the fields requested by the acceptInterimCall mutation: the root field takes its input
 * argument from the operation variable named input and selects errorCode, errorMessage and success
 * beneath it.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AcceptInterimCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.AcceptInterimCallPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

@Suppress(
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ObjectPropertyName"
)
public object AcceptInterimCallMutationSelections {
  /**
   * Only success is non-null, so errorCode and errorMessage may come back null. This list is
   * declared above __root because object properties initialize in source order, and __root reads
   * it.
   */
  private val __acceptInterimCall: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = AcceptInterimCallErrorCode.type
    )
    .build(),
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "acceptInterimCall",
      type = AcceptInterimCallPayload.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()))
    .selections(__acceptInterimCall)
    .build()
  )
}

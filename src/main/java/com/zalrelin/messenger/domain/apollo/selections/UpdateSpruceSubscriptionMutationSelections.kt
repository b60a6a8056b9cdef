/*
 * Describes the response shape of the updateSpruceSubscription mutation. The root field passes the
 * input variable and selects a flat payload of an error code, an error message and a success flag,
 * with no nested objects.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UpdateSpruceSubscriptionPayload

public object UpdateSpruceSubscriptionMutationSelections {
  /**
   * errorCode and errorMessage are nullable Strings and only success is required, so a reply
   * holding just success true still fits this shape.
   */
  private val updateSpruceSubscription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSpruceSubscription",
      type = UpdateSpruceSubscriptionPayload.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
    )).selections(updateSpruceSubscription).build(),
  )
}

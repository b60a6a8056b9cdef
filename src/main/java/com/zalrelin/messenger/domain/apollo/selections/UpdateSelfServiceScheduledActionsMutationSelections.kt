/*
 * Describes the response shape of the updateSelfServiceScheduledActions mutation. The root field
 * passes the input variable and selects only an optional error message and a required success
 * flag, with no nested objects.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UpdateSelfServiceScheduledActionsPayload

public object UpdateSelfServiceScheduledActionsMutationSelections {
  /**
   * No errorCode is selected, so the only failure signals in this result are the success flag and
   * the message text.
   */
  private val updateSelfServiceScheduledActions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
  )

  /**
   * The input argument's value comes from the operation variable input.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSelfServiceScheduledActions",
      type = UpdateSelfServiceScheduledActionsPayload.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
    )).selections(updateSelfServiceScheduledActions).build(),
  )
}

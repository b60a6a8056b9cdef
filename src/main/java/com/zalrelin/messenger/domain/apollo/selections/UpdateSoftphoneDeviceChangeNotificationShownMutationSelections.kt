/*
 * Describes the response shape of the updateSoftphoneDeviceChangeNotificationShown mutation. The
 * root field passes the input variable and selects a flat payload of an error code, an error
 * message and a success flag.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UpdateSoftphoneDeviceChangeNotificationShownPayload

public object UpdateSoftphoneDeviceChangeNotificationShownMutationSelections {
  /**
   * errorCode is typed as a plain nullable String rather than an enum, so any code text the server
   * sends fits. success is the one required field.
   */
  private val updateSoftphoneDeviceChangeNotificationShown: List<CompiledSelection> = listOf(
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

  /**
   * The input argument is bound to the operation variable input.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSoftphoneDeviceChangeNotificationShown",
      type = UpdateSoftphoneDeviceChangeNotificationShownPayload.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
    )).selections(updateSoftphoneDeviceChangeNotificationShown).build(),
  )
}

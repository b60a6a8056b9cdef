/*
 * Describes the result fields of the send-existing-patient-invite mutation. The mutation takes its
 * whole argument from the input variable and reads back only a success flag with an optional
 * errorCode and errorMessage.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.SendExistingPatientInviteErrorCode
import com.zalrelin.messenger.domain.apollo.type.SendExistingPatientInvitePayload

object SendExistingPatientInviteMutationSelections {
  /**
   * success is the only non-null field here. errorCode and errorMessage are declared nullable, so
   * a result may carry none, one or both of them.
   */
  private val __sendExistingPatientInvite : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = SendExistingPatientInviteErrorCode.type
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
   * The payload field itself is non-null, so a response is expected to hold the payload object
   * even when the invite fails.
   */
  val __root : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sendExistingPatientInvite",
      type = SendExistingPatientInvitePayload.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).selections(__sendExistingPatientInvite).build()
  )
}

/*
 * Describes what the InviteColleagues mutation reads back: the inviteColleagues payload, called
 * with the input variable, with its success flag, an optional error code and message, and optional
 * error details. The details are read through the DisplayDetails fragment, whose fields come from
 * DisplayDetailsSelections.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.DisplayDetailsSelections
import com.zalrelin.messenger.domain.apollo.type.DisplayDetails
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesErrorCode
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesPayload

/**
 * Selections of the InviteColleaguesMutation operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object InviteColleaguesMutationSelections {
  private val __errorMessageDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("DisplayDetails", listOf("DisplayDetails")).selections(DisplayDetailsSelections.__root).build()
  )

  /**
   * success is the only required field; errorMessageDetails, errorMessage and errorCode may each
   * be null, so a result can report success or failure without any error data.
   */
  private val __inviteColleagues: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorMessageDetails", DisplayDetails.type)
      .selections(__errorMessageDetails)
      .build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("errorCode", InviteColleaguesErrorCode.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * The input argument is bound to the operation's input variable, so its value becomes part of
   * the payload field's cache key.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("inviteColleagues", InviteColleaguesPayload.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(__inviteColleagues)
      .build()
  )
}

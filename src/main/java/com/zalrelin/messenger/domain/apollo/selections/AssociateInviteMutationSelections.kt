/*
 * Describes the standalone associateInvite mutation, whose single non-null payload takes all its
 * fields from AssociateInviteSelections by way of an AssociateInvitePayload fragment.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.AssociateInviteSelections
import com.zalrelin.messenger.domain.apollo.type.AssociateInvitePayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

public object AssociateInviteMutationSelections {
  /**
   * __typename is the only field chosen directly here. It is what lets the fragment apply, since
   * that fragment's type condition and its single possible type are both AssociateInvitePayload.
   */
  private val __associateInvite: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("AssociateInvitePayload", listOf("AssociateInvitePayload")).selections(AssociateInviteSelections.__root).build()
  )

  /**
   * The argument input reads the variable inviteInput rather than input, the same variable name
   * the combined attribution-and-invite mutation uses.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("associateInvite", AssociateInvitePayload.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("inviteInput")
          ).build())).selections(__associateInvite).build()
  )
}

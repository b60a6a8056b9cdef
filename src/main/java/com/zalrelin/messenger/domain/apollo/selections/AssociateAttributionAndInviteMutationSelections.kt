/*
 * Describes one mutation that sends two top-level fields together, associateAttribution and
 * associateInvite, each with its own non-null payload. Both take an argument called input, but
 * they read different operation variables, attributionInput and inviteInput, so a caller must
 * supply both. The attribution payload holds only flat status fields. The invite payload is handed
 * to AssociateInviteSelections through a fragment.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.AssociateInviteSelections
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionErrorCode
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionPayload
import com.zalrelin.messenger.domain.apollo.type.AssociateInvitePayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

public object AssociateAttributionAndInviteMutationSelections {
  /**
   * Same status trio as AssociateAttributionMutationSelections: errorCode and errorMessage are
   * nullable and success is required.
   */
  private val __associateAttribution: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", AssociateAttributionErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * The invite payload selects nothing of its own besides __typename; every other field comes from
   * the AssociateInvitePayload fragment.
   */
  private val __associateInvite: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("AssociateInvitePayload", listOf("AssociateInvitePayload")).selections(AssociateInviteSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("associateAttribution", AssociateAttributionPayload.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("attributionInput")
          ).build())).selections(__associateAttribution).build(),
    CompiledField.Builder("associateInvite", AssociateInvitePayload.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("inviteInput")
          ).build())).selections(__associateInvite).build()
  )
}

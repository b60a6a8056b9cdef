/*
 * Describes the createSpruceSubscription mutation's selection tree for the Apollo runtime. The
 * root field takes the input variable, and the payload selection reads errorCode, errorMessage,
 * success and the nullable subscription object. The subscription's fields come from the
 * SpruceSubscriptionSelections fragment, guarded only by __typename. Lists initialize top to
 * bottom, so each child list is declared before its parent.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.SpruceSubscriptionSelections
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.SpruceSubscription

object CreateSpruceSubscriptionMutationSelections {
  /**
   * Unlike the entity and thread selections of the sibling mutations, no separate id is requested
   * here, only what the fragment selects. A __typename of "SpruceSubscription" is the only value
   * that applies the fragment.
   */
  private val __subscription: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "SpruceSubscription",
      listOf("SpruceSubscription")
    ).selections(
      SpruceSubscriptionSelections.__root
    ).build()
  )

  private val __createSpruceSubscription: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", CreateSpruceSubscriptionErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("subscription", SpruceSubscription.type).selections(__subscription).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("createSpruceSubscription",
        CreateSpruceSubscriptionPayload.type.notNull()).arguments(listOf(
        CompiledArgument.Builder(
          "input",
          CompiledVariable("input")
        ).build()
      )).selections(__createSpruceSubscription).build()
  )
}

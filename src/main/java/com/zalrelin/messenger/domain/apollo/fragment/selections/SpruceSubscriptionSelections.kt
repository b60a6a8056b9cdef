/*
 * Selects subscription billing fields as Apollo compiled selections, all of them leaves. Only
 * billingEmail is non-null. paymentInformationDescription, plan, planDisplayName and seatCount may
 * each be null, so readers must handle their absence.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Plan

object SpruceSubscriptionSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("billingEmail", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("paymentInformationDescription", GraphQLString.type).build(),
    CompiledField.Builder("plan", Plan.type).build(),
    CompiledField.Builder("planDisplayName", GraphQLString.type).build(),
    CompiledField.Builder("seatCount", GraphQLInt.type).build()
    )
}

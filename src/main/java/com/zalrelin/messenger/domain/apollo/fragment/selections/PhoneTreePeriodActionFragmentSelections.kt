/*
 * Lists the fields the PhoneTreePeriodActionFragment reads from a ScheduledActionItemPhoneTree:
 * two required IDs and __typename. PeriodLabelActionFragmentSelections includes this __root inside
 * its action selection, so a change here also changes what that fragment selects.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

/**
 * Selections of the PhoneTreePeriodActionFragment fragment (on ScheduledActionItemPhoneTree), for the normalized cache.
 */
object PhoneTreePeriodActionFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("phoneNumberContactID", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("phoneTreeID", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )
}

/*
 * Describes, as a tree of compiled fields and fragments, what the PeriodLabelActionFragment
 * selects: an action object, three required strings, a required period label type and __typename.
 * The action's shape depends on its concrete type, so __action holds one type-conditioned fragment
 * per action kind, each reusing the root selections of that kind's own selections object.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ScheduledActionItem
import com.zalrelin.messenger.domain.apollo.type.SelfServiceSchedulePeriodLabelType

/**
 * Selections of the PeriodLabelActionFragment fragment (on PeriodLabelAction), for the normalized cache.
 */
object PeriodLabelActionFragmentSelections {
  /**
   * __typename comes first and is required because it decides which of the three fragments
   * applies; an action whose type matches none of them yields only __typename.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ScheduledActionItemTriggeredMessageGroup", listOf("ScheduledActionItemTriggeredMessageGroup")).selections(TriggeredMessagePeriodActionFragmentSelections.__root).build(),
    CompiledFragment.Builder("ScheduledActionItemPhoneTree", listOf("ScheduledActionItemPhoneTree")).selections(PhoneTreePeriodActionFragmentSelections.__root).build(),
    CompiledFragment.Builder("ScheduledActionItemSendAllCallsToVoicemail", listOf("ScheduledActionItemSendAllCallsToVoicemail")).selections(SendAllCallsToVoicemailPeriodActionFragmentSelections.__root).build()
  )

  /**
   * action is the only entry here with a nested selection; its fields come from __action, which
   * must be declared above because object properties initialize top to bottom.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("action", ScheduledActionItem.type.notNull())
      .selections(__action)
      .build(),
    CompiledField.Builder("periodLabelID", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("periodLabelName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("periodLabelType", SelfServiceSchedulePeriodLabelType.type.notNull()).build(),
    CompiledField.Builder("scheduledActionID", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )
}

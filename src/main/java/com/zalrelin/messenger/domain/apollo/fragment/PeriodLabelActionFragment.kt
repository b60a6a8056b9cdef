/*
 * Holds a period label's ID, name, type and scheduled action ID together with its action.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.SelfServiceSchedulePeriodLabelType

data class PeriodLabelActionFragment(
    val action: Action,
    val periodLabelID: String,
    val periodLabelName: String,
    val periodLabelType: SelfServiceSchedulePeriodLabelType,
    val scheduledActionID: String,
    val __typename: String
) : Fragment.Data {
  /**
   * Each of the three fragment fields is nullable, so an action may carry any number of them.
   */
  data class Action(
      val __typename: String,
      val triggeredMessagePeriodActionFragment: TriggeredMessagePeriodActionFragment?,
      val phoneTreePeriodActionFragment: PhoneTreePeriodActionFragment?,
      val sendAllCallsToVoicemailPeriodActionFragment: SendAllCallsToVoicemailPeriodActionFragment?
  )
}

/*
 * Holds the enabled flag, the triggered message group ID and the typename for this fragment, all
 * non-null.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class TriggeredMessagePeriodActionFragment(
  val enabled: Boolean,
  val triggeredMessageGroupID: String,
  val __typename: String,
) : Fragment.Data

/*
 * Holds an enabled flag, a phoneNumberContactID and the GraphQL __typename for this fragment.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class SendAllCallsToVoicemailPeriodActionFragment(
  val enabled: kotlin.Boolean,
  val phoneNumberContactID: kotlin.String,
  val __typename: kotlin.String,
) : Fragment.Data

/*
 * Carries a phone tree action's contact ID, phone tree ID and type name.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class PhoneTreePeriodActionFragment(
    val phoneNumberContactID: String,
    val phoneTreeID: String,
    val __typename: String,
) : Fragment.Data

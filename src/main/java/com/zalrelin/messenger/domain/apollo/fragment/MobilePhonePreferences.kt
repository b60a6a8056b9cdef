/*
 * Holds the MobilePhonePreferences fragment: call routing, availability, caller ID and call
 * screening settings for a mobile phone number. It also carries a softphone device that may be
 * null.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID

data class MobilePhonePreferences(
  val callAvailability: Boolean,
  val callRouteMobile: CallRoute,
  val mobilePhoneNumber: String,
  val softphoneCallScreening: Boolean,
  val softphoneCallerID: SoftphoneCallerID,
  val softphoneDevice: SoftphoneDevice?
) : Fragment.Data {

  data class SoftphoneDevice(
    val deviceID: String,
    val lastSeenTimestamp: Double,
    val name: String
  )
}

/*
 * Immutable Apollo fragment data holding a caller ID value, two Boolean flags and an optional
 * Device with ID, timestamp and name.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID

data class SoftphonePreferences(
  val callerID: SoftphoneCallerID,
  val callAvailability: Boolean,
  val callScreening: Boolean,
  val device: Device?
) : Fragment.Data {
  data class Device(
    val deviceID: String,
    val lastSeenTimestamp: Double,
    val name: String
  )
}

/*
 * Carries the arguments for creating a voice call; only the three plain String fields are
 * required, and every Optional field defaults to Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent leaves a field out of the sent input, while Optional.Present(null) sends an explicit
 * null.
 */
data class CreateVoiceCallInput(
  val connectParties: Optional<Boolean?> = Optional.Absent,
  val data: Optional<DataNetworkInfoInput?> = Optional.Absent,
  val forceCallRoute: Optional<CallRouteInput?> = Optional.Absent,
  val fromEndpointAddressableValue: String,
  val networkType: Optional<NetworkType?> = Optional.Absent,
  val organizationID: String,
  val originatingPhoneNumber: Optional<String?> = Optional.Absent,
  val originatingThreadID: Optional<String?> = Optional.Absent,
  val originatingThreadItemID: Optional<String?> = Optional.Absent,
  val signalStrength: Optional<SignalStrength?> = Optional.Absent,
  val toEndpointAddressableValues: Optional<List<String>?> = Optional.Absent,
  val toPhoneNumbers: Optional<List<String>?> = Optional.Absent,
  val uuid: String,
  val wifi: Optional<WifiInfoInput?> = Optional.Absent
)

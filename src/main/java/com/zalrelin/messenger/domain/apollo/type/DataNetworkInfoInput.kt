/*
 * Groups network type, telephony availability and signal strength; all three are required.
 */
package com.zalrelin.messenger.domain.apollo.type

data class DataNetworkInfoInput(
  val dataNetworkType: DataNetworkType,
  val hasTelephony: Boolean,
  val signalStrength: SignalStrength
)

/*
 * Wi-Fi state input pairing a required SignalStrength with a connection flag.
 */
package com.zalrelin.messenger.domain.apollo.type

data class WifiInfoInput(
  val signalStrength: SignalStrength,
  val wifiConnected: Boolean
)

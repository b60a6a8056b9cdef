/*
 * Holds one ICE candidate pair's statistics as an Apollo GraphQL input value. Counters, bitrates
 * and round-trip times are plain Doubles, flags are Booleans, and the pair state is an
 * IceCandidatePairState. The candidate ids and IPs, relay protocol and transport id are wrapped in
 * Optional, so "not provided" (Absent) stays distinct from "provided as null" (Present(null)).
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Only the Optional parameters have defaults, so every other field must be supplied when the class
 * is constructed. Generated equality treats Absent and Present(null) as unequal.
 */
data class IceCandidatePairStatsInput(
  val activeCandidatePair: Boolean,
  val availableIncomingBitrate: Double,
  val availableOutgoingBitrate: Double,
  val bytesReceived: Double,
  val bytesSent: Double,
  val consentRequestsReceived: Double,
  val consentRequestsSent: Double,
  val consentResponsesReceived: Double,
  val consentResponsesSent: Double,
  val currentRoundTripTime: Double,
  val localCandidateId: Optional<String?> = Optional.Absent,
  val localCandidateIp: Optional<String?> = Optional.Absent,
  val nominated: Boolean,
  val priority: Double,
  val readable: Boolean,
  val relayProtocol: Optional<String?> = Optional.Absent,
  val remoteCandidateId: Optional<String?> = Optional.Absent,
  val remoteCandidateIp: Optional<String?> = Optional.Absent,
  val requestsReceived: Double,
  val requestsSent: Double,
  val responsesReceived: Double,
  val responsesSent: Double,
  val retransmissionsReceived: Double,
  val retransmissionsSent: Double,
  val state: IceCandidatePairState,
  val totalRoundTripTime: Double,
  val transportId: Optional<String?> = Optional.Absent,
  val writeable: Boolean,
)

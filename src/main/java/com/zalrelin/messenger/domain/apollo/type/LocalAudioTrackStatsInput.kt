/*
 * Input object where only timestamp and trackSID are required; every other field defaults to
 * Optional.Absent and is left out unless set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Present(null) differs from Absent, because it sends an explicit null value.
 */
data class LocalAudioTrackStatsInput(
    val audioLevel: Optional<Int?> = Optional.Absent,
    val bytesSent: Optional<Double?> = Optional.Absent,
    val codec: Optional<String?> = Optional.Absent,
    val jitter: Optional<Int?> = Optional.Absent,
    val packetsLost: Optional<Int?> = Optional.Absent,
    val packetsSent: Optional<Int?> = Optional.Absent,
    val roundTripTime: Optional<Double?> = Optional.Absent,
    val ssrc: Optional<String?> = Optional.Absent,
    val timestamp: Double,
    val trackSID: String,
)

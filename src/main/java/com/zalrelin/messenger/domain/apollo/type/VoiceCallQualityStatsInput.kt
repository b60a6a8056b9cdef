/*
 * Bundles one call's quality statistics as a GraphQL input object. The three Optional lists
 * default to Absent, which Apollo keeps distinct from Present(null). The other lists have no
 * default, so they must always be given, though they may be empty.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class VoiceCallQualityStatsInput(
    val callSID: String,
    val currentTime: Double,
    val entityID: String,
    val iceCandidatePairStats: Optional<List<IceCandidatePairStatsInput>?> = Optional.Absent,
    val iceCandidateStats: Optional<List<IceCandidateStatsInput>?> = Optional.Absent,
    val issueStats: Optional<List<VoiceCallQualityIssueStatInput>?> = Optional.Absent,
    val localAudioTrackStats: List<LocalAudioTrackStatsInput>,
    val networkStats: List<NetworkStatsInput>,
    val organizationID: String,
    val remoteAudioTrackStats: List<RemoteAudioTrackStatsInput>,
    val warningReports: List<VoiceCallQualityWarningInput>
)

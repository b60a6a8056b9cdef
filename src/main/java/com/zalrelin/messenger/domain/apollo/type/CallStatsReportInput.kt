package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Stats report object for a single peer connection
 */
data class CallStatsReportInput(
  /**
   * Local audio track stats
   */
  val localAudioTrackStats: Optional<List<LocalAudioTrackStatsInput?>?> = Optional.Absent,
  /**
   * Local video track stats
   */
  val localVideoTrackStats: Optional<List<LocalVideoTrackStatsInput?>?> = Optional.Absent,
  /**
   * The peer ID for the peer connection these stats are collected from
   */
  val peerConnectionID: String,
  /**
   * Remote audio track stats
   */
  val remoteAudioTrackStats: Optional<List<RemoteAudioTrackStatsInput?>?> = Optional.Absent,
  /**
   * Remote video track stats
   */
  val remoteVideoTrackStats: Optional<List<RemoteVideoTrackStatsInput?>?> = Optional.Absent
)

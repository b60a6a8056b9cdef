// Stand-in for the Twilio Video SDK: one peer connection's report from Room.getStats.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

/**
 * Each getter returns the report's own mutable list, so callers fill a report by adding to them;
 * all start empty.
 */
public class StatsReport {
    private final String peerConnectionId;
    private final List<LocalAudioTrackStats> localAudioTrackStats = new ArrayList<>();
    private final List<LocalVideoTrackStats> localVideoTrackStats = new ArrayList<>();
    private final List<RemoteAudioTrackStats> remoteAudioTrackStats = new ArrayList<>();
    private final List<RemoteVideoTrackStats> remoteVideoTrackStats = new ArrayList<>();
    private final List<IceCandidatePairStats> iceCandidatePairStats = new ArrayList<>();
    private final List<IceCandidateStats> iceCandidateStats = new ArrayList<>();

    StatsReport(String peerConnectionId) {
        this.peerConnectionId = peerConnectionId;
    }

    public String getPeerConnectionId() {
        return peerConnectionId;
    }

    public List<LocalAudioTrackStats> getLocalAudioTrackStats() {
        return localAudioTrackStats;
    }

    public List<LocalVideoTrackStats> getLocalVideoTrackStats() {
        return localVideoTrackStats;
    }

    public List<RemoteAudioTrackStats> getRemoteAudioTrackStats() {
        return remoteAudioTrackStats;
    }

    public List<RemoteVideoTrackStats> getRemoteVideoTrackStats() {
        return remoteVideoTrackStats;
    }

    public List<IceCandidatePairStats> getIceCandidatePairStats() {
        return iceCandidatePairStats;
    }

    public List<IceCandidateStats> getIceCandidateStats() {
        return iceCandidateStats;
    }
}

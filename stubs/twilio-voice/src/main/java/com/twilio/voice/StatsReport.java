// Stand-in for the Twilio Voice SDK: one peer connection's report from Call.getStats.
package com.twilio.voice;

import java.util.ArrayList;
import java.util.List;

/**
 * Every list starts empty and nothing here adds to one, unlike the Twilio SDK, whose reports carry
 * the call's figures.
 */
public class StatsReport {
    private final String peerConnectionId;
    private final List<LocalAudioTrackStats> localAudioTrackStats = new ArrayList<>();
    private final List<RemoteAudioTrackStats> remoteAudioTrackStats = new ArrayList<>();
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

    public List<RemoteAudioTrackStats> getRemoteAudioTrackStats() {
        return remoteAudioTrackStats;
    }

    public List<IceCandidatePairStats> getIceCandidatePairStats() {
        return iceCandidatePairStats;
    }

    public List<IceCandidateStats> getIceCandidateStats() {
        return iceCandidateStats;
    }
}

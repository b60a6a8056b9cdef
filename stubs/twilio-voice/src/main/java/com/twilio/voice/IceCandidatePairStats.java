// Stand-in for the Twilio Voice SDK: the figures of one ICE candidate pair in a stats report.
package com.twilio.voice;

public class IceCandidatePairStats {
    public final String transportId;
    public final String localCandidateId;
    public final String remoteCandidateId;
    public final IceCandidatePairState state;
    public final String localCandidateIp;
    public final String remoteCandidateIp;
    public final long priority;
    public final boolean nominated;
    public final boolean writeable;
    public final boolean readable;
    public final long bytesSent;
    public final long bytesReceived;
    public final double totalRoundTripTime;
    public final double currentRoundTripTime;
    public final double availableOutgoingBitrate;
    public final double availableIncomingBitrate;
    public final long requestsReceived;
    public final long requestsSent;
    public final long responsesReceived;
    public final long responsesSent;
    public final long retransmissionsReceived;
    public final long retransmissionsSent;
    public final long consentRequestsReceived;
    public final long consentRequestsSent;
    public final long consentResponsesReceived;
    public final long consentResponsesSent;
    public final boolean activeCandidatePair;
    public final String relayProtocol;

    /** A nominated, active pair between the two given candidates that has moved the given bytes. */
    IceCandidatePairStats(String transportId, IceCandidateStats local, IceCandidateStats remote,
                          long bytesSent, long bytesReceived, double roundTripTime) {
        // Only the ids, ips, priority, bytes and round-trip time come from the arguments here;
        // state, nomination, activity, counters, bitrates and relay protocol are fixed, unlike the
        // SDK, which reports what the connection measured.
        this.transportId = transportId;
        this.localCandidateId = local.transportId + ":" + local.port;
        this.remoteCandidateId = remote.transportId + ":" + remote.port;
        this.state = IceCandidatePairState.STATE_SUCCEEDED;
        this.localCandidateIp = local.ip;
        this.remoteCandidateIp = remote.ip;
        this.priority = local.priority;
        this.nominated = true;
        this.writeable = true;
        this.readable = true;
        this.bytesSent = bytesSent;
        this.bytesReceived = bytesReceived;
        this.totalRoundTripTime = roundTripTime;
        this.currentRoundTripTime = roundTripTime;
        this.availableOutgoingBitrate = 0;
        this.availableIncomingBitrate = 0;
        this.requestsReceived = 0;
        this.requestsSent = 0;
        this.responsesReceived = 0;
        this.responsesSent = 0;
        this.retransmissionsReceived = 0;
        this.retransmissionsSent = 0;
        this.consentRequestsReceived = 0;
        this.consentRequestsSent = 0;
        this.consentResponsesReceived = 0;
        this.consentResponsesSent = 0;
        this.activeCandidatePair = true;
        this.relayProtocol = null;
    }
}

// Stand-in for the Twilio Voice SDK: one ICE candidate in a stats report.
package com.twilio.voice;

/**
 * Holds one ICE candidate's figures in public final fields, set once by its public constructor.
 */
public class IceCandidateStats {
    public final String transportId;
    public final boolean isRemote;
    public final String ip;
    public final int port;
    public final String protocol;
    public final String candidateType;
    public final int priority;
    public final String url;
    public final boolean deleted;

    public IceCandidateStats(String transportId, boolean isRemote, String ip, int port, String protocol,
                             String candidateType, int priority, String url, boolean deleted) {
        this.transportId = transportId;
        this.isRemote = isRemote;
        this.ip = ip;
        this.port = port;
        this.protocol = protocol;
        this.candidateType = candidateType;
        this.priority = priority;
        this.url = url;
        this.deleted = deleted;
    }
}

// Stand-in for the Twilio Video SDK: an ICE candidate in a stats report (none are gathered here).
package com.twilio.video;

public class IceCandidateStats {
    public final String transportId;
    public final boolean isRemote;

    IceCandidateStats(String transportId, boolean isRemote) {
        this.transportId = transportId;
        this.isRemote = isRemote;
    }
}

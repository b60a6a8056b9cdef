// Stand-in for the Twilio Video SDK: an ICE candidate pair in a stats report (none are gathered
// here).
package com.twilio.video;

public class IceCandidatePairStats {
    public final String transportId;

    IceCandidatePairStats(String transportId) {
        this.transportId = transportId;
    }
}

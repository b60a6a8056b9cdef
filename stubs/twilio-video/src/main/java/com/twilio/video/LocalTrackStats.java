// Stand-in for the Twilio Video SDK: what a local track's stats add.
package com.twilio.video;

public abstract class LocalTrackStats extends BaseTrackStats {
    public final long bytesSent;
    public final int packetsSent;
    public final long roundTripTime;

    LocalTrackStats(String trackSid, int packetsLost, String codec, String ssrc, double timestamp, long bytesSent,
                    int packetsSent, long roundTripTime) {
        super(trackSid, packetsLost, codec, ssrc, timestamp);
        this.bytesSent = bytesSent;
        this.packetsSent = packetsSent;
        this.roundTripTime = roundTripTime;
    }
}

// Stand-in for the Twilio Video SDK: what every track's stats carry.
package com.twilio.video;

public abstract class BaseTrackStats {
    public final String trackSid;
    public final int packetsLost;
    public final String codec;
    public final String ssrc;
    public final double timestamp;

    BaseTrackStats(String trackSid, int packetsLost, String codec, String ssrc, double timestamp) {
        this.trackSid = trackSid;
        this.packetsLost = packetsLost;
        this.codec = codec;
        this.ssrc = ssrc;
        this.timestamp = timestamp;
    }
}

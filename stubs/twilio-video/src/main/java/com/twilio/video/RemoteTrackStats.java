// Stand-in for the Twilio Video SDK: what a remote track's stats add.
package com.twilio.video;

public abstract class RemoteTrackStats extends BaseTrackStats {
    public final long bytesReceived;
    public final int packetsReceived;

    RemoteTrackStats(String trackSid, int packetsLost, String codec, String ssrc, double timestamp, long bytesReceived,
                     int packetsReceived) {
        super(trackSid, packetsLost, codec, ssrc, timestamp);
        this.bytesReceived = bytesReceived;
        this.packetsReceived = packetsReceived;
    }
}

// Stand-in for the Twilio Video SDK: a local audio track's stats.
package com.twilio.video;

public class LocalAudioTrackStats extends LocalTrackStats {
    public final int audioLevel;
    public final int jitter;

    LocalAudioTrackStats(String trackSid, int packetsLost, String codec, String ssrc, double timestamp, long bytesSent,
                         int packetsSent, long roundTripTime, int audioLevel, int jitter) {
        super(trackSid, packetsLost, codec, ssrc, timestamp, bytesSent, packetsSent, roundTripTime);
        this.audioLevel = audioLevel;
        this.jitter = jitter;
    }
}

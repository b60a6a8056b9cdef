// Stand-in for the Twilio Video SDK: a remote audio track's stats.
package com.twilio.video;

public class RemoteAudioTrackStats extends RemoteTrackStats {
    public final int audioLevel;
    public final int jitter;

    RemoteAudioTrackStats(String trackSid, int packetsLost, String codec, String ssrc, double timestamp, long bytesReceived,
                          int packetsReceived, int audioLevel, int jitter) {
        super(trackSid, packetsLost, codec, ssrc, timestamp, bytesReceived, packetsReceived);
        this.audioLevel = audioLevel;
        this.jitter = jitter;
    }
}

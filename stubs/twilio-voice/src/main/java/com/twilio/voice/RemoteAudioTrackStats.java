// Stand-in for the Twilio Voice SDK: the receiving side's audio track figures in a stats report.
package com.twilio.voice;

public class RemoteAudioTrackStats {
    public final String trackId;
    public final int packetsLost;
    public final String codec;
    public final String ssrc;
    public final double timestamp;
    public final long bytesReceived;
    public final int packetsReceived;
    public final int audioLevel;
    public final int jitter;
    public final float mos;

    RemoteAudioTrackStats(String trackId, int packetsLost, String codec, String ssrc, double timestamp,
                          long bytesReceived, int packetsReceived, int audioLevel, int jitter, float mos) {
        this.trackId = trackId;
        this.packetsLost = packetsLost;
        this.codec = codec;
        this.ssrc = ssrc;
        this.timestamp = timestamp;
        this.bytesReceived = bytesReceived;
        this.packetsReceived = packetsReceived;
        this.audioLevel = audioLevel;
        this.jitter = jitter;
        this.mos = mos;
    }
}

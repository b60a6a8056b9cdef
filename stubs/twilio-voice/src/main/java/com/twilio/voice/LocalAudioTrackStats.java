// Stand-in for the Twilio Voice SDK: the sending side's audio track figures in a stats report.
package com.twilio.voice;

/**
 * Holds the sending audio track's figures in public final fields, set once by a package-private
 * constructor.
 */
public class LocalAudioTrackStats {
    public final String trackId;
    public final int packetsLost;
    public final String codec;
    public final String ssrc;
    public final double timestamp;
    public final long bytesSent;
    public final int packetsSent;
    public final long roundTripTime;
    public final int audioLevel;
    public final int jitter;

    LocalAudioTrackStats(String trackId, int packetsLost, String codec, String ssrc, double timestamp,
                         long bytesSent, int packetsSent, long roundTripTime, int audioLevel, int jitter) {
        this.trackId = trackId;
        this.packetsLost = packetsLost;
        this.codec = codec;
        this.ssrc = ssrc;
        this.timestamp = timestamp;
        this.bytesSent = bytesSent;
        this.packetsSent = packetsSent;
        this.roundTripTime = roundTripTime;
        this.audioLevel = audioLevel;
        this.jitter = jitter;
    }
}

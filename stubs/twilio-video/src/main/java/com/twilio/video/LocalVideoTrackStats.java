// Stand-in for the Twilio Video SDK: a local video track's stats.
package com.twilio.video;

public class LocalVideoTrackStats extends LocalTrackStats {
    public final VideoDimensions captureDimensions;
    public final int capturedFrameRate;
    public final VideoDimensions dimensions;
    public final int frameRate;

    LocalVideoTrackStats(String trackSid, int packetsLost, String codec, String ssrc, double timestamp, long bytesSent,
                         int packetsSent, long roundTripTime, VideoDimensions captureDimensions, VideoDimensions dimensions,
                         int capturedFrameRate, int frameRate) {
        super(trackSid, packetsLost, codec, ssrc, timestamp, bytesSent, packetsSent, roundTripTime);
        this.captureDimensions = captureDimensions;
        this.capturedFrameRate = capturedFrameRate;
        this.dimensions = dimensions;
        this.frameRate = frameRate;
    }
}

// Stand-in for the Twilio Video SDK: a remote video track's stats.
package com.twilio.video;

/**
 * Adds dimensions and frame rate to remote track figures.
 */
public class RemoteVideoTrackStats extends RemoteTrackStats {
    public final VideoDimensions dimensions;
    public final int frameRate;

    RemoteVideoTrackStats(String trackSid, int packetsLost, String codec, String ssrc, double timestamp, long bytesReceived,
                          int packetsReceived, VideoDimensions dimensions, int frameRate) {
        super(trackSid, packetsLost, codec, ssrc, timestamp, bytesReceived, packetsReceived);
        this.dimensions = dimensions;
        this.frameRate = frameRate;
    }
}

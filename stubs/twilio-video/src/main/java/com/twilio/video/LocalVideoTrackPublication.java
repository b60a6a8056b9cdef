// Stand-in for the Twilio Video SDK: the local participant's published video track.
package com.twilio.video;

public class LocalVideoTrackPublication implements VideoTrackPublication {
    private final String trackSid;
    private final LocalVideoTrack track;

    LocalVideoTrackPublication(String trackSid, LocalVideoTrack track) {
        this.trackSid = trackSid;
        this.track = track;
    }

    @Override
    public String getTrackSid() {
        return trackSid;
    }

    @Override
    public String getTrackName() {
        return track.getName();
    }

    @Override
    public boolean isTrackEnabled() {
        return track.isEnabled();
    }

    @Override
    public VideoTrack getVideoTrack() {
        return track;
    }

    public LocalVideoTrack getLocalVideoTrack() {
        return track;
    }
}

// Stand-in for the Twilio Video SDK: another participant's published video track; its track is
// set once this side has subscribed to it.
package com.twilio.video;

public class RemoteVideoTrackPublication implements VideoTrackPublication {
    private final String trackSid;
    private final String trackName;
    boolean enabled;
    private RemoteVideoTrack track;

    RemoteVideoTrackPublication(String trackSid, String trackName, boolean enabled) {
        this.trackSid = trackSid;
        this.trackName = trackName;
        this.enabled = enabled;
    }

    @Override
    public String getTrackSid() {
        return trackSid;
    }

    @Override
    public String getTrackName() {
        return trackName;
    }

    @Override
    public synchronized boolean isTrackEnabled() {
        return enabled;
    }

    public synchronized boolean isTrackSubscribed() {
        return track != null;
    }

    @Override
    public synchronized VideoTrack getVideoTrack() {
        return track;
    }

    public synchronized RemoteVideoTrack getRemoteVideoTrack() {
        return track;
    }

    synchronized void setRemoteVideoTrack(RemoteVideoTrack track) {
        this.track = track;
    }
}

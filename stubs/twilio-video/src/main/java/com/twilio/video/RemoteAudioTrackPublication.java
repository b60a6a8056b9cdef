// Stand-in for the Twilio Video SDK: another participant's published audio track; its track is
// set once this side has subscribed to it.
package com.twilio.video;

public class RemoteAudioTrackPublication implements AudioTrackPublication {
    private final String trackSid;
    private final String trackName;
    boolean enabled;
    private RemoteAudioTrack track;

    RemoteAudioTrackPublication(String trackSid, String trackName, boolean enabled) {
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
    public synchronized AudioTrack getAudioTrack() {
        return track;
    }

    public synchronized RemoteAudioTrack getRemoteAudioTrack() {
        return track;
    }

    synchronized void setRemoteAudioTrack(RemoteAudioTrack track) {
        this.track = track;
    }
}

// Stand-in for the Twilio Video SDK: the local participant's published audio track.
package com.twilio.video;

public class LocalAudioTrackPublication implements AudioTrackPublication {
    private final String trackSid;
    private final LocalAudioTrack track;

    LocalAudioTrackPublication(String trackSid, LocalAudioTrack track) {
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
    public AudioTrack getAudioTrack() {
        return track;
    }

    public LocalAudioTrack getLocalAudioTrack() {
        return track;
    }
}

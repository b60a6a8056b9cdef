// Stand-in for the Twilio Video SDK: the local participant's published data track.
package com.twilio.video;

public class LocalDataTrackPublication implements DataTrackPublication {
    private final String trackSid;
    private final LocalDataTrack track;

    LocalDataTrackPublication(String trackSid, LocalDataTrack track) {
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
    public DataTrack getDataTrack() {
        return track;
    }

    public LocalDataTrack getLocalDataTrack() {
        return track;
    }
}

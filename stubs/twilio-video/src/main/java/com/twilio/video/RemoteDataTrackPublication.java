// Stand-in for the Twilio Video SDK: another participant's published data track; its track is
// set once this side has subscribed to it.
package com.twilio.video;

public class RemoteDataTrackPublication implements DataTrackPublication {
    private final String trackSid;
    private final String trackName;
    boolean enabled;
    private RemoteDataTrack track;

    RemoteDataTrackPublication(String trackSid, String trackName, boolean enabled) {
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
    public synchronized DataTrack getDataTrack() {
        return track;
    }

    public synchronized RemoteDataTrack getRemoteDataTrack() {
        return track;
    }

    synchronized void setRemoteDataTrack(RemoteDataTrack track) {
        this.track = track;
    }
}

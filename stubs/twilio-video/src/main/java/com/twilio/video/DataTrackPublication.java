// Stand-in for the Twilio Video SDK: a published data track.
package com.twilio.video;

public interface DataTrackPublication extends TrackPublication {
    DataTrack getDataTrack();
}

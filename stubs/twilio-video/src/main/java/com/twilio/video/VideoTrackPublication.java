// Stand-in for the Twilio Video SDK: a published video track.
package com.twilio.video;

public interface VideoTrackPublication extends TrackPublication {
    VideoTrack getVideoTrack();
}

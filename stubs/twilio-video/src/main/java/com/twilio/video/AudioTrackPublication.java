// Stand-in for the Twilio Video SDK: a published audio track.
package com.twilio.video;

public interface AudioTrackPublication extends TrackPublication {
    AudioTrack getAudioTrack();
}

// Stand-in for the Twilio Video SDK: a track as published in a room, with its SID.
package com.twilio.video;

public interface TrackPublication {
    String getTrackSid();

    String getTrackName();

    boolean isTrackEnabled();
}

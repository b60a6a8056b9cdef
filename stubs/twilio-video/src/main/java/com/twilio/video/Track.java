// Stand-in for the Twilio Video SDK: an audio, video or data track.
package com.twilio.video;

public interface Track {
    boolean isEnabled();

    String getName();
}

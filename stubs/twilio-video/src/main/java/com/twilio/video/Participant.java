// Stand-in for the Twilio Video SDK: a participant of a room and its published tracks.
package com.twilio.video;

import java.util.List;

public interface Participant {
    String getSid();

    String getIdentity();

    NetworkQualityLevel getNetworkQualityLevel();

    List<AudioTrackPublication> getAudioTracks();

    List<VideoTrackPublication> getVideoTracks();

    List<DataTrackPublication> getDataTracks();
}

// Stand-in for the Twilio Video SDK: another participant's video track; the frames that
// participant captures reach this track's sinks.
package com.twilio.video;

public class RemoteVideoTrack extends VideoTrack {
    private final String sid;

    RemoteVideoTrack(String sid, String name, boolean enabled) {
        super(name, enabled);
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }
}

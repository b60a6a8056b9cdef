// Stand-in for the Twilio Video SDK: another participant's audio track.
package com.twilio.video;

public class RemoteAudioTrack extends AudioTrack {
    private final String sid;

    RemoteAudioTrack(String sid, String name, boolean enabled) {
        super(name, enabled);
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public synchronized void enablePlayback(boolean enable) {
    }
}

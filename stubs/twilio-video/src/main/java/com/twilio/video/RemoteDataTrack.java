// Stand-in for the Twilio Video SDK: another participant's data track.
package com.twilio.video;

public class RemoteDataTrack extends DataTrack {
    private final String sid;

    RemoteDataTrack(String sid, String name) {
        super(name);
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }
}

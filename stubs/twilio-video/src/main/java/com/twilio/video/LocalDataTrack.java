// Stand-in for the Twilio Video SDK: a local data track.
package com.twilio.video;

import android.content.Context;

import java.util.UUID;

public class LocalDataTrack extends DataTrack {
    private LocalDataTrack(String name) {
        super(name);
    }

    public static LocalDataTrack create(Context context) {
        return new LocalDataTrack(UUID.randomUUID().toString());
    }

    public synchronized void send(String message) {
    }

    public synchronized void release() {
    }
}

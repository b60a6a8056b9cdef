// Stand-in for the Twilio Video SDK: the microphone's track. Enabling or disabling it (mute)
// is seen by the other participants of the room it is published in.
package com.twilio.video;

import android.content.Context;

import java.util.UUID;

public class LocalAudioTrack extends AudioTrack {
    LocalParticipant publisher;

    private LocalAudioTrack(String name, boolean enabled) {
        super(name, enabled);
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        return create(context, enabled, UUID.randomUUID().toString());
    }

    public static LocalAudioTrack create(Context context, boolean enabled, String name) {
        return new LocalAudioTrack(name, enabled);
    }

    public synchronized void enable(boolean enable) {
        if (enabled == enable) return;
        enabled = enable;
        if (publisher != null) publisher.trackEnabledChanged(this, enable);
    }

    public synchronized void release() {
    }
}

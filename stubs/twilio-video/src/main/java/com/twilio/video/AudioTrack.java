// Stand-in for the Twilio Video SDK: an audio track (no audio here).
package com.twilio.video;

public abstract class AudioTrack implements Track {
    private final String name;
    boolean enabled;

    AudioTrack(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getName() {
        return name;
    }
}

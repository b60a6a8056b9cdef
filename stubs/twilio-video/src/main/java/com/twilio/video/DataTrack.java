// Stand-in for the Twilio Video SDK: a data track.
package com.twilio.video;

public abstract class DataTrack implements Track {
    private final String name;

    DataTrack(String name) {
        this.name = name;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return name;
    }
}

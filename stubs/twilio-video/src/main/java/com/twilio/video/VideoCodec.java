// Stand-in for the Twilio Video SDK: a preferred video codec, by name.
package com.twilio.video;

public abstract class VideoCodec {
    private final String name;

    protected VideoCodec(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

// Stand-in for the Twilio Video SDK: the VP8 codec, with or without simulcast.
package com.twilio.video;

public class Vp8Codec extends VideoCodec {
    public final boolean simulcast;

    public Vp8Codec() {
        this(false);
    }

    public Vp8Codec(boolean simulcast) {
        super("VP8");
        this.simulcast = simulcast;
    }
}

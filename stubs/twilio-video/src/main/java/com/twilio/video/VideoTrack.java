// Stand-in for the Twilio Video SDK: a video track and the sinks (views) its frames go to.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tvi.webrtc.VideoFrame;
import tvi.webrtc.VideoSink;

/**
 * A sink added twice is kept once; deliver passes each frame to every sink, unlocked, over a
 * copy-on-write list.
 */
public abstract class VideoTrack implements Track {
    private final String name;
    boolean enabled;
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();

    VideoTrack(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public synchronized void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) sinks.add(sink);
    }

    public synchronized void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    public synchronized List<VideoSink> getSinks() {
        return new ArrayList<>(sinks);
    }

    void deliver(VideoFrame frame) {
        for (VideoSink sink : sinks) sink.onFrame(frame);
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

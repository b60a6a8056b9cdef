// Stand-in for the Twilio Video SDK: a capturer a local video track takes.
package com.twilio.video;

public interface VideoCapturer extends tvi.webrtc.VideoCapturer {
    default VideoFormat getCaptureFormat() {
        return null;
    }

    @Override
    default void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override
    default void dispose() {
    }
}

// Stand-in for the Twilio Video SDK: the camera's track. Its capturer starts when it is created
// enabled; frames go through its video source to its sinks and to the other participants' copies
// of it. Enabling or disabling it is seen by the other participants.
package com.twilio.video;

import android.content.Context;

import java.util.UUID;

import tvi.webrtc.SurfaceTextureHelper;
import tvi.webrtc.VideoFrame;
import tvi.webrtc.VideoSource;

public class LocalVideoTrack extends VideoTrack {
    private final tvi.webrtc.VideoCapturer videoCapturer;
    private final VideoFormat videoFormat;
    private final VideoSource videoSource;
    LocalParticipant publisher;

    private LocalVideoTrack(String name, boolean enabled, tvi.webrtc.VideoCapturer videoCapturer, VideoFormat videoFormat) {
        super(name, enabled);
        this.videoCapturer = videoCapturer;
        this.videoFormat = videoFormat;
        this.videoSource = new VideoSource(this::frame);
    }

    public static LocalVideoTrack create(Context context, boolean enabled, tvi.webrtc.VideoCapturer videoCapturer) {
        return create(context, enabled, videoCapturer, new VideoFormat(VideoDimensions.VGA_VIDEO_DIMENSIONS, 30));
    }

    public static LocalVideoTrack create(Context context, boolean enabled, tvi.webrtc.VideoCapturer videoCapturer,
                                         VideoFormat videoFormat) {
        LocalVideoTrack track = new LocalVideoTrack(UUID.randomUUID().toString(), enabled, videoCapturer, videoFormat);
        videoCapturer.initialize(SurfaceTextureHelper.create("capture", null), context, track.videoSource.getCapturerObserver());
        if (enabled) videoCapturer.startCapture(videoFormat.dimensions.width, videoFormat.dimensions.height, videoFormat.framerate);
        return track;
    }

    private void frame(VideoFrame frame) {
        deliver(frame);
        if (publisher != null) publisher.frameSent(this, frame);
    }

    public tvi.webrtc.VideoCapturer getVideoCapturer() {
        return videoCapturer;
    }

    public VideoFormat getVideoFormat() {
        return videoFormat;
    }

    public VideoSource getVideoSource() {
        return videoSource;
    }

    public synchronized void enable(boolean enable) {
        if (enabled == enable) return;
        enabled = enable;
        if (publisher != null) publisher.trackEnabledChanged(this, enable);
    }

    /**
     * release here only stops the capturer and leaves the track usable, while in the Twilio SDK
     * release frees the track's resources and the track should not be used afterwards.
     */
    public synchronized void release() {
        try {
            videoCapturer.stopCapture();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

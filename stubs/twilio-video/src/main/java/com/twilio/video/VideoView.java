// Stand-in for the Twilio Video SDK: the view a video track renders into. Here it draws nothing;
// it counts as a sink, keeps its mirror and scale settings, and tells its listener of the first
// frame and of size changes.
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tvi.webrtc.RendererCommon;
import tvi.webrtc.VideoFrame;
import tvi.webrtc.VideoSink;

/**
 * Frame handling is posted to the UI thread: the first frame fires onFirstFrameRendered once, and
 * each width, height or rotation change fires onFrameResolutionChanged; applyZOrder does nothing
 * here, unlike the SDK's.
 */
public class VideoView extends View implements VideoSink {
    private boolean mirror;
    private VideoScaleType videoScaleType = VideoScaleType.ASPECT_FIT;
    private RendererCommon.RendererEvents listener;
    private int frameWidth = -1;
    private int frameHeight = -1;
    private int frameRotation = -1;
    private boolean firstFrameRendered;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        post(() -> {
            if (!firstFrameRendered) {
                firstFrameRendered = true;
                if (listener != null) listener.onFirstFrameRendered();
            }
            int width = frame.getBuffer().getWidth();
            int height = frame.getBuffer().getHeight();
            if (width != frameWidth || height != frameHeight || frame.getRotation() != frameRotation) {
                frameWidth = width;
                frameHeight = height;
                frameRotation = frame.getRotation();
                if (listener != null) listener.onFrameResolutionChanged(width, height, frameRotation);
            }
        });
    }

    public boolean getMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public VideoScaleType getVideoScaleType() {
        return videoScaleType;
    }

    public void setVideoScaleType(VideoScaleType videoScaleType) {
        this.videoScaleType = videoScaleType;
        requestLayout();
    }

    public void setListener(RendererCommon.RendererEvents listener) {
        this.listener = listener;
    }

    public void applyZOrder(boolean overlay) {
    }
}

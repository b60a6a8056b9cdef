// Stand-in for the Twilio Video SDK: captures from an old-API camera named as Camera1Enumerator
// names it. No camera opens here; on start it reports itself started and produces one blank
// frame of the asked size, as Camera2Capturer does.
package com.twilio.video;

import android.content.Context;

import java.util.Arrays;

import tvi.webrtc.Camera1Enumerator;
import tvi.webrtc.CapturerObserver;
import tvi.webrtc.SurfaceTextureHelper;
import tvi.webrtc.VideoFrame;

public class CameraCapturer implements VideoCapturer {
    public interface Listener {
        void onFirstFrameAvailable();

        void onCameraSwitched(String newCameraId);

        void onError(int errorCode);
    }

    public static final int ERROR_CAMERA_SWITCH_FAILED = 4;

    private final Listener listener;
    private String cameraId;
    private CapturerObserver observer;
    private boolean capturing;

    public CameraCapturer(Context context, String cameraId) {
        this(context, cameraId, null);
    }

    public CameraCapturer(Context context, String cameraId, Listener listener) {
        this.cameraId = cameraId;
        this.listener = listener;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        this.observer = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        capturing = true;
        if (observer == null) return;
        observer.onCapturerStarted(true);
        observer.onFrameCaptured(new VideoFrame(new Camera2Capturer.BlankBuffer(width, height), 0, System.nanoTime()));
        if (listener != null) listener.onFirstFrameAvailable();
    }

    @Override
    public void stopCapture() {
        if (!capturing) return;
        capturing = false;
        if (observer != null) observer.onCapturerStopped();
    }

    @Override
    public void dispose() {
        stopCapture();
    }

    public synchronized String getCameraId() {
        return cameraId;
    }

    /** Switches to another of the device's cameras; a name the device doesn't have is an error. */
    public synchronized void switchCamera(String newCameraId) {
        if (!Arrays.asList(new Camera1Enumerator().getDeviceNames()).contains(newCameraId)) {
            if (listener != null) listener.onError(ERROR_CAMERA_SWITCH_FAILED);
            return;
        }
        cameraId = newCameraId;
        if (listener != null) listener.onCameraSwitched(newCameraId);
    }
}

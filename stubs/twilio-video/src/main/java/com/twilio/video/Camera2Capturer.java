// Stand-in for the Twilio Video SDK: captures from a camera2 camera. No camera opens here; on
// start it reports itself started and produces one blank frame of the asked size, so a track's
// sinks see the capture begin.
package com.twilio.video;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Arrays;

import tvi.webrtc.CapturerObserver;
import tvi.webrtc.SurfaceTextureHelper;
import tvi.webrtc.VideoFrame;

public class Camera2Capturer implements VideoCapturer {
    public interface Listener {
        void onFirstFrameAvailable();

        void onCameraSwitched(String newCameraId);

        void onError(Exception camera2CapturerException);
    }

    public static class Exception extends java.lang.Exception {
        public Exception(String message) {
            super(message);
        }
    }

    private final Context context;
    private final Listener listener;
    private String cameraId;
    private CapturerObserver observer;
    private boolean capturing;

    public static boolean isSupported(Context context) {
        // Always true in this stub, whereas the SDK checks whether the device's cameras support
        // the camera2 API.
        return true;
    }

    public Camera2Capturer(Context context, String cameraId) {
        this(context, cameraId, null);
    }

    public Camera2Capturer(Context context, String cameraId, Listener listener) {
        this.context = context;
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
        observer.onFrameCaptured(new VideoFrame(new BlankBuffer(width, height), 0, System.nanoTime()));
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

    /** Switches to another of the device's cameras; an id the device doesn't have is an error. */
    public synchronized void switchCamera(String newCameraId) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (!Arrays.asList(manager.getCameraIdList()).contains(newCameraId)) {
                if (listener != null) listener.onError(new Exception("No camera " + newCameraId));
                return;
            }
        } catch (CameraAccessException e) {
            if (listener != null) listener.onError(new Exception(e.getMessage()));
            return;
        }
        cameraId = newCameraId;
        if (listener != null) listener.onCameraSwitched(newCameraId);
    }

    /** A frame buffer of the given size with no pixels. */
    static final class BlankBuffer implements VideoFrame.Buffer {
        private final int width;
        private final int height;

        BlankBuffer(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void retain() {
        }

        @Override
        public void release() {
        }

        @Override
        public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
            return new BlankBuffer(scaleWidth, scaleHeight);
        }
    }
}

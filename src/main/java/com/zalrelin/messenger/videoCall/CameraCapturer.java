package com.zalrelin.messenger.videoCall;

/**
 * A camera capturer that names its camera and can switch to another one: what CameraProvider
 * creates for CameraCapturer2, over Twilio's Camera2Capturer or its old-API CameraCapturer.
 */
public interface CameraCapturer extends com.twilio.video.VideoCapturer {
    String getCameraId();

    void switchCamera(String cameraId);
}

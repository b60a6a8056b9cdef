package com.zalrelin.messenger.videoCall

import android.content.Context
import com.twilio.video.Camera2Capturer

/** Twilio's camera2 capturer as the [CameraCapturer] that [CameraSourceProvider] creates. */
class TwilioCameraCapturer(context: Context, cameraId: String, listener: Camera2Capturer.Listener) :
    Camera2Capturer(context, cameraId, listener), CameraCapturer

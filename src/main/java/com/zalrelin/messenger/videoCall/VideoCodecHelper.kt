/*
 * Chooses video codecs from the device model and the hardware codecs the device offers, and adapts
 * captured frames on certain models. On the listed Pixel 3 models, getVideoCodecs returns VP8
 * only. On those same models, applyFrameCropProcessor installs a processor that crops one
 * dimension of each frame down to a multiple of 16 before passing it on. On all other devices,
 * H264 is put ahead of VP8 only when both a hardware encoder and a hardware decoder for it exist.
 */
package com.zalrelin.messenger.videoCall

import android.os.Build
import com.twilio.video.H264Codec
import com.twilio.video.LocalVideoTrack
import com.twilio.video.VideoCodec
import com.twilio.video.Vp8Codec
import tvi.webrtc.HardwareVideoDecoderFactory
import tvi.webrtc.HardwareVideoEncoderFactory
import tvi.webrtc.VideoFrame
import tvi.webrtc.VideoProcessor
import tvi.webrtc.VideoSink

/**
 * VideoCodec helper for proper video codec selection.
 */
object VideoCodecHelper {
    private val PIXEL_3_MODELS = setOf("Pixel 3", "Pixel 3 XL", "Pixel 3a", "Pixel 3a XL")

    fun checkPixel3Device() {
        Build.MODEL in PIXEL_3_MODELS
    }

    /**
     * On any model outside the set, the track's video source is left unchanged.
     */
    fun applyFrameCropProcessor(videoTrack: LocalVideoTrack) {
        if (!PIXEL_3_MODELS.contains(Build.MODEL)) {
            return
        }

        videoTrack.videoSource.videoProcessor = object : VideoProcessor {
            private var sink: VideoSink? = null

            override fun onCapturerStarted(success: Boolean) { /* ignore */
            }

            override fun onCapturerStopped() { /* ignore */
            }

            override fun onFrameCaptured(
                frame: VideoFrame?,
                parameters: VideoProcessor.FrameAdaptationParameters?
            ) {
                // Frames with no adaptation parameters, or flagged to drop, are discarded and
                // never reach the sink.
                if (parameters == null || parameters.drop) {
                    return
                }

                var croppedWidth = parameters.scaleWidth
                var croppedHeight = parameters.scaleHeight

                // The dimension that gets rounded depends on rotation. With rotation 90 and a
                // scaleHeight of 1080, the height becomes 1080/16*16 = 1072 and the width is
                // unchanged. With rotation 0 and a width of 1000, the width becomes 992.
                if (frame?.rotation == 270 || frame?.rotation == 90) {
                    croppedHeight = croppedHeight / 16 * 16
                } else {
                    croppedWidth = croppedWidth / 16 * 16
                }

                // A null frame or buffer gives a null result, so nothing is forwarded.
                val croppedBuffer = frame?.buffer?.cropAndScale(
                    parameters.cropX, parameters.cropY,
                    parameters.cropWidth,
                    parameters.cropHeight, croppedWidth, croppedHeight
                )
                // A new frame wraps the cropped buffer, is passed to the sink and then released;
                // the original frame stays owned by the capturer.
                if (croppedBuffer != null) {
                    // The new frame keeps the captured rotation but takes the adapted timestamp
                    // from the parameters.
                    val croppedFrame = VideoFrame(
                        croppedBuffer,
                        frame!!.rotation,
                        parameters.timestampNs
                    )
                    // This sends the frame through the single-argument overload to the current
                    // sink. The frame is released only after the sink returns.
                    onFrameCaptured(croppedFrame)
                    croppedFrame.release()
                }
            }

            override fun setSink(newSink: VideoSink?) {
                sink = newSink
            }

            // If no sink has been set, the frame is silently dropped.
            override fun onFrameCaptured(frame: VideoFrame?) {
                sink?.onFrame(frame)
            }
        }
    }

    /**
     * Pixel 3 devices only get Vp8; otherwise H264 is prioritized over Vp8 when the hardware
     * supports it.
     */
    fun getVideoCodecs(): List<VideoCodec> {
        if (Build.MODEL in PIXEL_3_MODELS) {
            return listOf(Vp8Codec(false))
        }
        // VP8 is always included as a fallback. Inserting at index 0 makes the result [H264, VP8]
        // when H264 is supported.
        val codecs = mutableListOf<VideoCodec>(Vp8Codec(false))

        if (isH264Supported()) {
            codecs.add(0, H264Codec())
        }

        return codecs
    }

    fun isH264Supported(): Boolean {
        return isCodecSupported("h264")
    }

    fun isVp8Supported(): Boolean {
        return isCodecSupported("vp8")
    }

    /**
     * New factories are built on every call with a null EGL context. A codec counts as supported
     * only if both the encoder list and the decoder list contain its name, compared without regard
     * to case.
     */
    private fun isCodecSupported(codec: String): Boolean {
        val encoderFactory = HardwareVideoEncoderFactory(
            null, true, true
        )
        val decoderFactory = HardwareVideoDecoderFactory(null)
        val isEncoderSupported = encoderFactory.supportedCodecs.any { it.name.equals(codec, ignoreCase = true) }
        val isDecoderSupported = decoderFactory.supportedCodecs.any {
            it.name.equals(
                codec,
                ignoreCase = true
            )
        }
        return isEncoderSupported && isDecoderSupported
    }
}

/*
 * Chooses between ASPECT_FILL and ASPECT_FIT for localVideo while passing every renderer event on
 * to the delegate. Frame resolution changes and localVideo layout changes both call
 * adjustRemoteVideoScaleType; the last frame's width, height and rotation are kept in fields so
 * layout changes can reuse them. The listener adds itself to localVideo in init, so release must
 * be called to remove it.
 */
package com.zalrelin.messenger.videoCall

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import com.twilio.video.VideoScaleType
import app.binding.VideoVisitBinding
import timber.log.Timber
import tvi.webrtc.RendererCommon.RendererEvents
import kotlin.math.abs
import kotlin.math.max

/**
 * A wrapper around RendererEvents that overrides onFrameResolutionChanged and sets the video view's scale type
 * to ASPECT_FILL when the remote video's aspect ratio and orientation (portrait/landscape) match the root view's,
 * and to ASPECT_FIT otherwise
 */
class RemoteRendererListener(
    private val binding: VideoVisitBinding,
    private val delegate: RendererEvents
) : RendererEvents, View.OnLayoutChangeListener {

    private var videoWidth = 0.0F
    private var videoHeight = 0.0F
    private var videoRotation = 0
    /**
     * Ratios are short side over long side: a 1080x1920 root gives 0.5625, so a 720x1280 frame
     * (0.5625) fills, while a 480x640 frame (0.75, difference 0.1875) fits.
     */
    private val aspectRatioDiffTolerance = 0.07F
    private val videoMatrix: Matrix by lazy { Matrix() }
    private val videoRectF: RectF by lazy { RectF() }

    init {
        binding.localVideo.addOnLayoutChangeListener(this);
    }

    fun release() {
        binding.localVideo.removeOnLayoutChangeListener(this);
    }

    override fun onFirstFrameRendered() {
        delegate.onFirstFrameRendered()
    }

    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        val floatVideoWidth = videoWidth.toFloat()
        val floatVideoHeight = videoHeight.toFloat()
        adjustRemoteVideoScaleType(floatVideoWidth, floatVideoHeight, rotation)
        this.videoWidth = floatVideoWidth
        this.videoHeight = floatVideoHeight
        this.videoRotation = rotation
        delegate.onFrameResolutionChanged(videoWidth, videoHeight, rotation)
    }

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // handle scale type change on local view size change.
        adjustRemoteVideoScaleType(videoWidth, videoHeight, videoRotation)
    }

    private fun adjustRemoteVideoScaleType(videoWidth: Float, videoHeight: Float, videoRotation: Int) {
        // Until the first frame the fields hold 0, so layout changes before then do nothing.
        if (videoWidth == 0.0F) {
            return
        }
        videoMatrix.reset()
        // Rotating the frame's rectangle and taking its bounds swaps width and height at 90 or 270
        // degrees: a 640x480 frame at 90 becomes 480 wide by 640 tall, which counts as portrait.
        videoMatrix.setRotate(videoRotation.toFloat())
        videoRectF[0f, 0f, videoWidth] = videoHeight
        videoMatrix.mapRect(videoRectF)
        val remoteRotatedWidth = videoRectF.width()
        val remoteRotatedHeight = videoRectF.height()
        val remoteRatio = Math.min(remoteRotatedWidth, remoteRotatedHeight) /
                Math.max(remoteRotatedWidth, remoteRotatedHeight)
        val isRemoteVideLandscape = remoteRotatedWidth > remoteRotatedHeight

        // Use ASPECT_FILL when the root view's orientation and aspect ratio match the remote video's.
        binding.localVideo.post {
            // The posted block runs later on the UI thread, so the root's size is read then; if
            // the root is still 0x0 the ratio is NaN, the comparison fails and ASPECT_FIT is used.
            val width = binding.root.width
            val height = binding.root.height
            val viewRatio = Math.min(width.toFloat(), height.toFloat()) / max(width.toFloat(), height.toFloat())
            val isViewLandscape = width > height
            val scaleType: VideoScaleType =
                if (abs(viewRatio - remoteRatio) < aspectRatioDiffTolerance &&
                    isViewLandscape == isRemoteVideLandscape
                ) {
                    VideoScaleType.ASPECT_FILL
                } else {
                    VideoScaleType.ASPECT_FIT
                }
            // Only an actual change is logged and applied.
            if (binding.localVideo.videoScaleType !== scaleType) {
                Timber.d(">>>>adjustRemoteVideoScaleType: $scaleType")
                binding.localVideo.videoScaleType = scaleType
            }
        }
    }
}

package com.zalrelin.messenger.videoCall

import android.view.View
import app.binding.VideoVisitBinding
import com.twilio.video.VideoScaleType
import tvi.webrtc.RendererCommon.RendererEvents

/**
 * Renderer events of the local camera view: the picture fills the view when the camera frame and
 * the view are both portrait or both landscape, and fits inside it otherwise. The choice is made
 * again when the frame size or the view's size changes; release() stops following the view.
 */
class LocalVideoLayoutController(
    private val binding: VideoVisitBinding
) : RendererEvents, View.OnLayoutChangeListener {

    private var frameLandscape: Boolean? = null

    init {
        binding.mainVideo.addOnLayoutChangeListener(this)
    }

    fun release() {
        binding.mainVideo.removeOnLayoutChangeListener(this)
    }

    override fun onFirstFrameRendered() {
        binding.mainVideo.post { adjustScaleType() }
    }

    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        // A quarter turn swaps the frame's width and height.
        val turned = rotation % 180 != 0
        frameLandscape = if (turned) videoHeight > videoWidth else videoWidth > videoHeight
        binding.mainVideo.post { adjustScaleType() }
    }

    override fun onLayoutChange(
        view: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        adjustScaleType()
    }

    private fun adjustScaleType() {
        // Nothing to match until the first frame arrives.
        val landscape = frameLandscape ?: return
        val view = binding.mainVideo
        val viewLandscape = view.width > view.height
        val scaleType = if (landscape == viewLandscape) VideoScaleType.ASPECT_FILL else VideoScaleType.ASPECT_FIT
        if (view.videoScaleType !== scaleType) view.videoScaleType = scaleType
    }
}

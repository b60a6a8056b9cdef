/*
 * Keeps the profile header color in step with a MotionLayout transition. It blends between two
 * ARGB colors as progress moves and sets one of the two exact colors when the transition settles.
 * Start and trigger events are ignored.
 */
package com.zalrelin.messenger.contacts.profiles.clinic

import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.zalrelin.messenger.R

class MotionProgressListener(
    private val startValue: Int,
    private val endValue: Int,
    private val profile: Profile,
) : MotionLayout.TransitionListener {
    private val argbEvaluator: ArgbEvaluatorCompat = ArgbEvaluatorCompat.getInstance()

    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float,
    ) {
        // Progress 0 yields startValue and progress 1 yields endValue, with blended colors in
        // between.
        val interpolatedColorValue: Int = argbEvaluator.evaluate(progress, startValue, endValue)
        profile.setHeaderColor(interpolatedColorValue)
    }

    override fun onTransitionCompleted(
        motionLayout: MotionLayout?,
        motionScene: Int,
    ) {
        // Settling at any state other than R.id.start counts as the end state, so the final color
        // always equals one of the two inputs exactly.
        val colorValue = if (motionScene == R.id.start) startValue else endValue
        profile.setHeaderColor(colorValue)
    }

    override fun onTransitionStarted(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
    ) {
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float,
    ) {
    }
}

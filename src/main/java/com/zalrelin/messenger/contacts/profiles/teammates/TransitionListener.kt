/*
 * Follows the header's MotionLayout collapse and tints the Profile overlay to match. The tint
 * blends from the surface color in the start state to the header color in the end state, as the
 * transition progresses.
 */
package com.zalrelin.messenger.contacts.profiles.teammates

import androidx.annotation.ColorInt
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.zalrelin.messenger.R

class TransitionListener(
    @param:ColorInt private val backgroundSurfaceColor: Int,
    @param:ColorInt private val backgroundHeaderColor: Int,
    profile: Profile
) :
    MotionLayout.TransitionListener {
    private val profile: Profile
    private val evaluator: ArgbEvaluatorCompat

    init {
        evaluator = ArgbEvaluatorCompat.getInstance()
        this.profile = profile
    }

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
    }

    /**
     * Progress runs from 0 at the start state to 1 at the end state. At 0 the overlay is exactly
     * the surface color, at 1 it is the header color, and values in between are blended by the
     * evaluator.
     */
    override fun onTransitionChange(
        motionLayout: MotionLayout,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
        profile.setHeaderColor(
            evaluator.evaluate(
                progress,
                backgroundSurfaceColor,
                backgroundHeaderColor
            ) as Int
        )
    }

    /**
     * On completion the color snaps to an exact end value. The start state gives the surface
     * color, and any other state is treated as the collapsed header color.
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        profile.setHeaderColor(if (currentId == R.id.start) backgroundSurfaceColor else backgroundHeaderColor)
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
    }
}

/*
 * Keeps a fragment clear of the system bars and ties a shadow color and a status-bar background
 * view to a MotionLayout transition between its start and end states. onViewCreated first installs
 * a window-insets listener that passes each inset update to applyInsetsToLayout, which moves
 * guidelines in both constraint sets and pads the content, list and background views. It then
 * resolves the subclass's color pair and installs a TransitionListener that blends the shadow
 * color as the transition moves. It also gives the background view a fading gradient and hides it
 * until the end state is reached.
 */
package com.zalrelin.messenger.base

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.setVisibilityIfChanged

// Base fragment whose shadow color and status bar background follow a MotionLayout transition
abstract class PatientBaseFragment : BaseFragment() {
    companion object {
        /**
         * The same inset values go into both the start and end constraint sets, so the guidelines
         * stay put while the transition runs. Padding is always the captured initial padding plus
         * the current inset, so repeated inset passes never accumulate: an initial top padding of
         * 16 with a 24 status bar gives 40 on every pass. The insets are returned unconsumed.
         */
        private fun applyInsetsToLayout(
            motionLayout: MotionLayout,
            fragment: PatientBaseFragment,
            initialLeftPadding: Int,
            initialTopPadding: Int,
            initialRightPadding: Int,
            initialBottomPadding: Int,
            rootView: View,
            @Suppress("UNUSED_PARAMETER") _view: View,
            insets: WindowInsetsCompat,
        ): WindowInsetsCompat {
            // Combining the three types gives, per side, the largest inset any of them needs, so a
            // cutout deeper than the status bar still pushes content down.
            val systemBarsInsets =
                insets.getInsets(
                    WindowInsetsCompat.Type.statusBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.navigationBars(),
                )
            val topInset = systemBarsInsets.top
            val bottomInset = systemBarsInsets.bottom
            val startInset = systemBarsInsets.left
            val endInset = systemBarsInsets.right

            // Get both start and end constraint sets from the MotionScene
            val startConstraintSet = motionLayout.getConstraintSet(R.id.start)
            val endConstraintSet = motionLayout.getConstraintSet(R.id.end)

            // Apply insets to start state
            startConstraintSet?.apply {
                setGuidelineBegin(R.id.top_inset_guideline, topInset)
                setGuidelineEnd(R.id.bottom_inset_guideline, bottomInset)
                setGuidelineBegin(R.id.start_inset_guideline, startInset)
                setGuidelineEnd(R.id.end_inset_guideline, endInset)
            }

            // Apply insets to end state
            endConstraintSet?.apply {
                setGuidelineBegin(R.id.top_inset_guideline, topInset)
                setGuidelineEnd(R.id.bottom_inset_guideline, bottomInset)
                setGuidelineBegin(R.id.start_inset_guideline, startInset)
                setGuidelineEnd(R.id.end_inset_guideline, endInset)
            }

            // Update the MotionScene with our modified constraint sets
            motionLayout.updateState(R.id.start, startConstraintSet)
            motionLayout.updateState(R.id.end, endConstraintSet)

            // The bottom inset is left off the content view's padding; it is added to the list's
            // bottom padding below.
            fragment.contentView.updatePadding(
                left = initialLeftPadding + systemBarsInsets.left,
                top = initialTopPadding + systemBarsInsets.top,
                right = initialRightPadding + systemBarsInsets.right,
                bottom = initialBottomPadding,
            )

            val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
            // A bottom action height of 56 plus a 48 navigation bar inset gives the list a bottom
            // padding of 104, so its last items can scroll above both.
            val bottomNavHeight =
                DialogUtils.resolveDimension(
                    fragment.requireContext(),
                    R.attr.actionBarSize,
                    R.dimen.action_bar_height,
                )

            recyclerView?.updatePadding(
                bottom = bottomNavHeight + systemBarsInsets.bottom,
            )

            // Sizes the status-bar background view to exactly the top inset, so its gradient
            // covers only the status bar area.
            fragment.backgroundView?.layoutParams?.height = systemBarsInsets.top
            return insets
        }
    }

    abstract val motionLayout: MotionLayout

    abstract val contentView: View

    /**
     * Nullable, and every use of it is null-safe, so a subclass without a status-bar background
     * still works.
     */
    abstract val backgroundView: View?

    abstract val colorRange: Pair<Int, Int>

    /**
     * Stays null until setupTransitionListener looks it up; until then setShadowColor does
     * nothing.
     */
    private var shadowView: View? = null

    private fun setShadowColor(color: Int) {
        shadowView?.setBackgroundColor(color)
    }

    private fun setupTransitionListener(
        startColor: Int,
        endColor: Int,
        motionLayout: MotionLayout,
    ) {
        shadowView = motionLayout.findViewById(R.id.realShadow)
        // Initial shadow color
        shadowView?.setBackgroundColor(startColor)
        // The listener keeps a reference to this fragment and reads its shadow and background
        // views on every frame of a transition.
        motionLayout.setTransitionListener(TransitionListener(startColor, endColor, this))
    }

    fun statusBarProtectionGradient(color: Int = ContextCompat.getColor(requireContext(), R.color.surface)): GradientDrawable =
        this.createGradientDrawable(color)

    /**
     * Padding is read once, before any inset pass, so the values captured are the layout's own
     * padding without insets.
     */
    private fun applyWindowInsets(rootView: View) {
        val motionLayout = motionLayout
        val contentView = contentView
        // Store initial padding values for content view
        val initialTopPadding = contentView.paddingTop
        val initialBottomPadding = contentView.paddingBottom
        val initialLeftPadding = contentView.paddingLeft
        val initialRightPadding = contentView.paddingRight

        ViewCompat.setOnApplyWindowInsetsListener(motionLayout) { view, insets ->
            applyInsetsToLayout(
                motionLayout,
                this,
                initialLeftPadding,
                initialTopPadding,
                initialRightPadding,
                initialBottomPadding,
                rootView,
                view,
                insets,
            )
        }
    }

    /**
     * The gradient runs from the full color at the top, through the same color at alpha 204 of
     * 255, to transparent at the bottom.
     */
    fun createGradientDrawable(color: Int): GradientDrawable =
        GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors =
                intArrayOf(
                    color,
                    ColorUtils.setAlphaComponent(color, 204), // ~0.8 alpha
                    Color.TRANSPARENT,
                )
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        applyWindowInsets(view)

        super.onViewCreated(view, savedInstanceState)

        val (startColorRes, endColorRes) = colorRange
        val startColor = ContextCompat.getColor(requireContext(), startColorRes)
        val endColor = ContextCompat.getColor(requireContext(), endColorRes)
        // Lays the start color over the end color: an opaque start color comes back unchanged,
        // while a translucent one is blended into an opaque shade of the end color.
        val initialShadow = ColorUtils.compositeColors(startColor, endColor)

        setupTransitionListener(
            initialShadow,
            endColor,
            motionLayout,
        )

        // The background view starts hidden; only reaching the end state makes it visible.
        backgroundView?.apply {
            background = statusBarProtectionGradient()
            setVisibilityIfChanged(View.GONE)
        }
    }

    class TransitionListener(
        private val startColor: Int,
        private val endColor: Int,
        private val fragment: PatientBaseFragment,
    ) : MotionLayout.TransitionListener {
        private val evaluator = ArgbEvaluatorCompat.getInstance()

        override fun onTransitionChange(
            motionLayout: MotionLayout,
            startId: Int,
            endId: Int,
            progress: Float,
        ) {
            // Blends each ARGB channel linearly, so at progress 0.5 a channel going from 0 to 200
            // is 100.
            val color = evaluator.evaluate(progress, startColor, endColor)
            fragment.setShadowColor(color)
            // Any movement of the transition hides the background view again, even when it starts
            // from the end state.
            fragment.backgroundView?.setVisibilityIfChanged(View.GONE)
        }

        override fun onTransitionCompleted(
            motionLayout: MotionLayout,
            stateId: Int,
        ) {
            // Any completed state other than start, including intermediate states, gets the end
            // color.
            val finalColor =
                when (stateId) {
                    R.id.start -> startColor
                    else -> endColor
                }
            fragment.setShadowColor(finalColor)

            // States other than start and end leave the background view's visibility unchanged.
            when (stateId) {
                R.id.end -> fragment.backgroundView?.visibility = View.VISIBLE
                R.id.start -> fragment.backgroundView?.visibility = View.GONE
            }
        }

        override fun onTransitionStarted(
            motionLayout: MotionLayout,
            startId: Int,
            endId: Int,
        ) { // Not needed for this implementation
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout,
            triggerId: Int,
            positive: Boolean,
            progress: Float,
        ) { // Not needed for this implementation
        }
    }
}

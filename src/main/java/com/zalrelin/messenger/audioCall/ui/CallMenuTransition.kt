/*
 * Derives the call menu's show and hide animation from one CallData and two layout flags.
 * Construction sets the target of the shared MutableTransitionState to whether the call is
 * expanded and visible. It also fixes the enter and exit transitions once. The getters then give
 * the caller these transitions, the state, a menu colour, a bottom padding and a connected alpha.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.scaleOut
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.audioCall.CallConnectionState
import com.zalrelin.messenger.audioCall.CallData
import com.zalrelin.messenger.audioCall.ExpansionState
import com.zalrelin.messenger.audioCall.CallVisibility
import app.theme.GRAY_100 as hiddenMenuColor
import app.theme.WHITE as visibleMenuColor

class CallMenuTransition(
    private val callData: CallData,
    private val expanded: Boolean,
    private val compact: Boolean,
    private val transitionState: MutableTransitionState<Boolean>
) {
    /**
     * Init blocks and property initializers run in declaration order, so this block runs before
     * enterTransition and exitTransition are set. It may only use constructor properties such as
     * callData.
     */
    init {
        // Target the menu's visibility at the call's current layout
        transitionState.targetState = isExpandedAndVisible()
    }

    private val enterTransition =
        if (expanded) {
            EnterTransition.None
        } else {
            // The lambda receives the full height, so a 400 px menu starts 200 px below its
            // resting place and slides up.
            slideInVertically {
                it / 2
            }
        }

    /**
     * The choice is made once: if the call is already FINISHED when this instance is built, the
     * menu leaves without any animation.
     */
    private val exitTransition =
        if (isFinished()) {
            ExitTransition.None
        } else {
            scaleOut(targetScale = 0.95f) + fadeOut(targetAlpha = 0.85f)
        }

    /**
     * The parameter is an EnterExitState and shadows the MutableTransitionState property. With
     * PreEnter and Visible excluded, the hidden colour is returned only in PostExit, and not even
     * then once the call is FINISHED.
     */
    fun transitionColor
                (transitionState: EnterExitState) =
        if (transitionState != EnterExitState.PreEnter && transitionState != EnterExitState.Visible && !isFinished()) {
            hiddenMenuColor
        } else {
            visibleMenuColor
        }

    /**
     * Dp.value yields the bare number, so a compact layout gives 64f in dp units, not pixels.
     */
    fun bottomPadding(): Float =
        (if (compact) {
            64.dp
        } else {
            0.dp
        }).value

    fun getEnterTransition(): EnterTransition = enterTransition
    fun getExitTransition(): ExitTransition = exitTransition
    fun getTransitionState(): MutableTransitionState<Boolean> = transitionState
    /**
     * Any state other than CONNECTED, FINISHED included, gives 0f.
     */
    fun getConnectedAlpha() =
        if (callData.groupSessionState == CallConnectionState.CONNECTED) {
            1f
        } else {
            0f
        }

    fun isFinished() = callData.groupSessionState == CallConnectionState.FINISHED

    fun isExpandedAndVisible() =
        callData.groupViewMode == ExpansionState.EXPANDED && callData.groupVisibility != CallVisibility.HIDDEN
}

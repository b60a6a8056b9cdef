/*
 * Builds the call overlay's enter and exit transitions and sets its initial visibility target from
 * the call data. Construction writes to the caller's transitionState. The target becomes true only
 * when the group view is minimized, not hidden, and animateOnStart is set.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import com.zalrelin.messenger.audioCall.CallData
import com.zalrelin.messenger.audioCall.CallVisibility
import com.zalrelin.messenger.audioCall.ExpansionState

class CallOverlayAnimator(
    private val callData: CallData,
    private val animateOnStart: Boolean,
    val transitionState: MutableTransitionState<Boolean>,
) {
  val sizeTransformSpec: EnterTransition
  val sizeTransform: ExitTransition

  init {
      val willAnimate = this.isMinimizedVisible() && this.animateOnStart
      this.transitionState.targetState = willAnimate

      // A positive offset starts the content below its resting place, so a 200 px tall overlay
      // starts 100 px down.
      this.sizeTransformSpec = slideInVertically { fullSize ->
          fullSize / 2
      }

      // With no exit animation, the overlay disappears at once.
      val sizeTransform = ExitTransition.None
      this.sizeTransform = sizeTransform
  }

  private fun isMinimizedVisible(): Boolean {
    return (callData.groupViewMode == ExpansionState.MINIMIZED) && callData.groupVisibility !== CallVisibility.HIDDEN
  }
}

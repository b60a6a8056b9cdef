/*
 * Lays out the call screen inside the scaffold padding. A full-size box stacks one animated
 * expanded view per call group, then a column of animated minimized views pushed to the bottom.
 * Whether any group is minimized-visible is derived and reported through onAnyItemVisibleChange.
 * Each group's expanded transition object comes from rememberExpandedGroupUiState and its
 * minimized one from rememberMinimizedGroupUiState, and these drive the AnimatedVisibility calls.
 * The expandedItems and compactItems lambdas come from the caller and receive the group together
 * with its transition object.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import com.zalrelin.messenger.audioCall.CallGroup

// True when at least one call group is shown in its minimized form
private fun hasMinimizedVisible(screenState: AudioCallViewModel.ScreenState): Boolean {
    // Returns false for an empty callGroups list.
    return screenState.callGroups.any { it.isMinimizedVisible }
}

/**
 * Holds the screen state and the callbacks; callGroups is read again from screenState on each
 * invoke.
 */
internal class SoftphoneScreenContent(
    private val screenState: AudioCallViewModel.ScreenState,
    private val onAnyItemVisibleChange: (Boolean) -> Unit,
    private val expandedItems: @Composable AnimatedVisibilityScope.(CallMenuTransition, CallGroup) -> Unit,
    private val inPipMode: Boolean,
    private val compactItems: @Composable AnimatedVisibilityScope.(CallOverlayAnimator, CallGroup) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        it: PaddingValues,
    ) {
        Box(
            Modifier.padding(it).fillMaxHeight().fillMaxWidth(),
            Alignment.TopStart,
            false,
        ) {
            val callGroups = screenState.callGroups
            // remember is keyed on the callGroups list, so the derived state is rebuilt when a
            // different list arrives; derivedStateOf reads screenState.callGroups itself, not the
            // captured local.
            val isVisible by remember(callGroups) {
                derivedStateOf { hasMinimizedVisible(screenState) }
            }
            // Reports false during composition on every recomposition in which no group is
            // minimized-visible, so the callback must tolerate repeated calls.
            if (isVisible.not()) {
                onAnyItemVisibleChange(false)
            }
            // AnimatedVisibility for expanded group items
            for (callGroup in callGroups) {
                // The expanded transition object is built from this group's callData and the whole
                // list.
                val callMenuTransition = rememberExpandedGroupUiState(callGroup.callData, callGroups)
                // A group counts only when it is expanded-visible and both its current and target
                // transition states are visible.
                val isCurrentCallAndVisible = callGroup.isExpandedVisible && callMenuTransition.getTransitionState().currentState && callMenuTransition.getTransitionState().targetState
                // true is reported only when some group is minimized-visible and this group is
                // fully shown; it can fire once per matching group. When a group is still hiding
                // (current true, target false), or when no group matches, nothing is reported.
                if (isVisible && isCurrentCallAndVisible) {
                    onAnyItemVisibleChange(true)
                }
                // zIndex comes from getConnectedAlpha(), so the stacking order of the overlapping
                // expanded views in the Box follows that value.
                AnimatedVisibility(
                    visibleState = callMenuTransition.getTransitionState(),
                    modifier = Modifier.zIndex(callMenuTransition.getConnectedAlpha()),
                    enter = callMenuTransition.getEnterTransition(),
                    exit = callMenuTransition.getExitTransition(),
                ) {
                    expandedItems(callMenuTransition, callGroup)
                }
            }
            // AnimatedVisibility for minimizedCall items
            Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The weighted spacer takes the free height, which pushes the minimized views to
                // the bottom of the column.
                Spacer(Modifier.weight(1f, true))
                for (callGroup in callGroups) {
                    // Each minimized state is built from inPipMode and the group's callData; enter
                    // uses sizeTransformSpec and exit uses sizeTransform.
                    val overlayAnimator = rememberMinimizedGroupUiState(inPipMode, callGroup.callData)
                    AnimatedVisibility(
                        visibleState = overlayAnimator.transitionState,
                        enter = overlayAnimator.sizeTransformSpec,
                        exit = overlayAnimator.sizeTransform,
                    ) {
                        compactItems(overlayAnimator, callGroup)
                    }
                }
            }
        }
    }
}

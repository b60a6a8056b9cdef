/*
 * Builds remembered animation-state holders for call groups in expanded and minimized form. Each
 * function creates its MutableTransitionState once and hands it to a holder that is rebuilt only
 * when its keys change. As a result, the same transition state survives rebuilds of the holder.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import com.zalrelin.messenger.audioCall.CallData
import com.zalrelin.messenger.audioCall.CallGroup
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun rememberExpandedGroupUiState(
    callData: CallData,
    allCallGroups: ImmutableList<CallGroup>,
): CallMenuTransition {
    // In inspection mode, such as previews, the transition starts already in its visible target
    // state, so no enter animation plays.
    val reduceMotion = LocalInspectionMode.current

    // Derived State
    val hasSingleGroupState = remember(allCallGroups) {
        derivedStateOf { allCallGroups.size == 1 }
    }
    val hasActiveCallState = remember(allCallGroups) {
        derivedStateOf { allCallGroups.any { it.isMinimizedVisible } }
    }

    // Transition State
    val transitionState = remember {
        // This is keyed on nothing, so the initial value is read only on first composition. For
        // example, with one group at that point the transition starts expanded, even if more
        // groups arrive later.
        MutableTransitionState(reduceMotion || hasSingleGroupState.value)
    }

    // Reading both derived values here subscribes this composition to them. The holder is rebuilt
    // when the group count moves to or away from one, or when any group's minimized visibility
    // flips.
    return remember(callData, hasSingleGroupState.value, hasActiveCallState.value) {
        CallMenuTransition(
            callData = callData,
            expanded = hasSingleGroupState.value,
            compact = hasActiveCallState.value,
            transitionState = transitionState,
        )
    }
}

@Composable
internal fun rememberMinimizedGroupUiState(
    animateOnStart: Boolean,
    callData: CallData,
): CallOverlayAnimator {
    // Animation Logic
    val reduceMotion = LocalInspectionMode.current

    val visibilityTransitionState = remember {
        MutableTransitionState(reduceMotion)
    }

    // A change to animateOnStart or callData yields a new animator, but it reuses
    // visibilityTransitionState.
    return remember(callData, animateOnStart) {
        CallOverlayAnimator(
            callData = callData,
            animateOnStart = animateOnStart,
            transitionState = visibilityTransitionState,
        )
    }
}

/*
 * Shows the override management screen inside the app theme and a scaffold, and leaves the screen
 * when a tracked override call finishes. A saveable boolean flag marks a call as running and is
 * passed to the content lambda. While the flag is set, a lifecycle-aware collector watches the
 * screen state. When it sees a state that is successful and not loading, it clears the flag and
 * calls the latest done callback.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees.override

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.filter
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme

@Composable
public fun ManageOverrideFragmentScreen(
    screenState: ViewModel.ScreenState,
    configurationScreenState: com.zalrelin.messenger.manageNumbers.configuration.ViewModel.ScreenState,
    viewModel: ViewModel,
    onDone: () -> Unit,
) {
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // rememberSaveable keeps the flag across configuration changes, so a call still running when
    // the screen is recreated still closes the screen when it completes.
    val callInProgress: MutableState<Boolean> = rememberSaveable { createCallInProgressState() }
    // While an override call is running, wait for a finished state and then leave the screen.
    if (isCallInProgress(callInProgress)) {
        val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
        val lifecycle: Lifecycle = lifecycleOwner.lifecycle
        // Wrapping onDone lets the running effect call the newest callback without restarting when
        // the caller passes a new lambda.
        val currentOnDone: State<() -> Unit> = rememberUpdatedState(newValue = onDone)
        // Because screenState is a plain parameter, each new value restarts the effect, and the
        // snapshotFlow then emits that one value.
        LaunchedEffect(key1 = screenState, key2 = lifecycle) {
            // flowWithLifecycle defaults to the STARTED state, so a finished state is only acted
            // on while the screen is at least started.
            snapshotFlow { screenState }
                .filter { state -> state.success && !state.loading }
                .flowWithLifecycle(lifecycle = lifecycle)
                .collect {
                    // Clearing the flag first removes this branch on the next recomposition, which
                    // cancels the effect.
                    assignCallInProgress(callInProgress, false)
                    readCurrentOnDone(currentOnDone)()
                }
        }
    }
    AppTheme {
        AppScaffold(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .fillMaxHeight(fraction = 1f),
            scaffoldState = scaffoldState,
            topBar = ComposableSingletons.`lambda-3`,
            content = { ManageOverrideContentLambda(screenState, configurationScreenState, viewModel, callInProgress)(it) },
        )
    }
}

private fun createCallInProgressState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

private fun isCallInProgress(callInProgress: MutableState<Boolean>): Boolean {
    return callInProgress.value
}

internal fun assignCallInProgress(callInProgress: MutableState<Boolean>, value: Boolean) {
    callInProgress.value = value
}

internal fun readCurrentOnDone(currentOnDone: State<() -> Unit>): () -> Unit {
    return currentOnDone.value
}

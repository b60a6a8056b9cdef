/*
 * Acts as a suspend block on a coroutine scope. It turns the given screen state into a flow with
 * snapshotFlow and keeps only states that hold a cancellation response while not loading, or that
 * hold an error. It collects that flow only while the lifecycle is at least STARTED, which is the
 * flowWithLifecycle default. Each passing state goes to a ScreenStateCollector built from the view
 * model and the two mutable Boolean flags.
 */
package com.zalrelin.messenger.billing.cancel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal class ScreenStateCollectorLambda(
    private val lifecycle: Lifecycle,
    private val screenState: ViewModel.ScreenState,
    private val viewModel: ViewModel,
    private val cancellationInProgressDelegate: MutableState<Boolean>,
    private val showCancelledDialogueDelegate: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val screenStateSnapshot: Flow<ViewModel.ScreenState> =
            snapshotFlow { screenState }

        // Only states that carry a cancellation result or an error are passed on.
        screenStateSnapshot.filter {
            // Because && binds tighter than ||, a state with an error passes even while loading is
            // true.
            !it.loading && it.cancelSubscriptionResponse != null || it.cancelSubscriptionError != null
        }.flowWithLifecycle(
            lifecycle = lifecycle,
        ).collect(
            collector = ScreenStateCollector(
                viewModel,
                cancellationInProgressDelegate,
                showCancelledDialogueDelegate,
            )
        )
    }
}

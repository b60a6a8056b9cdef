/*
 * Builds the side effect that watches billing screen state for update results and hands them to a
 * collector holding the screen's flags. Each read of the state becomes a flow element. These
 * elements are filtered down to states that carry an update result. The flow is then gated by the
 * lifecycle, so collection only runs while the lifecycle is at least started. Finally the elements
 * are collected until the coroutine is cancelled.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import kotlinx.coroutines.CoroutineScope
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

/**
 * Subscribes to [BillingViewModel] state changes and reacts to
 * upgrade/address-validation results.
 */
internal class UpgradePlanScreenEffect(
    private val lifecycle: Lifecycle,
    private val screenState: State<BillingViewModel.ScreenState>,
    private val viewModel: BillingViewModel,
    private val planUpgradeRequestInProgress: MutableState<Boolean>,
    private val showValidatedAddress: MutableState<BusinessAddress?>,
    private val showUpgradedDialog: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source =
            snapshotFlow {
                screenState.value
            }
        val filteredFlow = FilteredUpgradeStateFlow(source)
        val lifecycleFlow =
            filteredFlow.flowWithLifecycle(
                lifecycle
            )
        val action =
            UpgradePlanEffectCollector(
                viewModel,
                planUpgradeRequestInProgress,
                screenState,
                showValidatedAddress,
                showUpgradedDialog,
            )
        // Suspends for as long as the effect runs. The scope parameter is not used.
        lifecycleFlow.collect(action)
    }
}

/*
 * Collects ScreenState values and starts or stops polling on the fragment's
 * provisionedNumberViewModel, turning inline progress on or off with it. It reads the fragment's
 * viewLifecycleOwner, so it must be collected only while the fragment has a view.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import kotlinx.coroutines.flow.FlowCollector

internal class PollingCollector(
    private val fragment: PhoneConfigurationFragmentCompose
) : FlowCollector<ViewModel.ScreenState> {

    override suspend fun emit(value: ViewModel.ScreenState) {
        handleState(value)
    }

    private suspend fun handleState(state: ViewModel.ScreenState) {
        // A null activeAction counts as not updating.
        val updating = state.activeAction?.updating == true

        // The isPolling check starts polling only on the transition into updating, so repeated
        // updating states do nothing.
        if (updating && !fragment.provisionedNumberViewModel.isPolling) {
            fragment.viewModel.updateInlineProgress(true)
            fragment.provisionedNumberViewModel.startPolling(
                fragment.viewLifecycleOwner.lifecycle,
                1500L,
                5000L,
            )
        }

        if (!updating && fragment.provisionedNumberViewModel.isPolling) {
            fragment.viewModel.updateInlineProgress(false)
            fragment.provisionedNumberViewModel.stopPolling(fragment.viewLifecycleOwner.lifecycle)
        }
    }
}

/*
 * A suspend function object that, when invoked, calls viewModel.getPortInRequestDraft with its
 * init flag.
 */
package com.zalrelin.messenger.portNumber

import kotlinx.coroutines.CoroutineScope

internal class PortInRequestDraftRefresher(
    private val viewModel: ViewModel,
    private val init: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getPortInRequestDraft(init)
    }
}

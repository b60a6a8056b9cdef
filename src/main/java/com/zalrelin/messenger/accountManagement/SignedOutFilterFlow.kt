package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Forwards the upstream values through a collector that filters them against the signed-out state
class SignedOutFilterFlow(
	private val flow: Flow<Boolean>,
	private val signedOut: State<Boolean>,
) : Flow<Boolean> {
	/**
	 * Each collection wraps the caller's collector afresh, so the filter reads the signed-out
	 * state current at emission time.
	 */
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		flow.collect(SignedOutFilterCollector(collector, signedOut))
	}
}

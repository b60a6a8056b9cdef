package com.zalrelin.messenger.composer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that enables or disables the send button from the collected flag
 */
internal class ThreadStateCollector(private val composer: Composer) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each emitted flag replaces the send button's enabled state, so the latest value wins.
        updateEnabled(value)
    }

    private fun updateEnabled(value: Boolean) {
        composer.sendButton().setEnabled(value)
    }
}

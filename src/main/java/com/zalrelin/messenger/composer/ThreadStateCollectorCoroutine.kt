/*
 * Collects the view model's thread state with a ThreadStateCollector for the same composer until
 * that flow completes.
 */
package com.zalrelin.messenger.composer

import kotlinx.coroutines.CoroutineScope

class ThreadStateCollectorCoroutine(private val composer: Composer) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        composer.viewModel.threadState.collect(ThreadStateCollector(composer))
    }
}

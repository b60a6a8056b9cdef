/*
 * Feeds the view model's recorder state to the composer; collect returns only once that flow
 * completes.
 */
package com.zalrelin.messenger.composer

import kotlinx.coroutines.CoroutineScope

class RecorderStateCollectorCoroutine(private val composer: Composer) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        composer.viewModel.recorderState.collect(RecorderStateCollector(composer))
    }
}

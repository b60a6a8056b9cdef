/*
 * Feeds the view model's text state to a TextStateCollector; collect returns only once that flow
 * completes.
 */
package com.zalrelin.messenger.composer

import kotlinx.coroutines.CoroutineScope

class TextStateCollectorCoroutine(private val composer: Composer) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        composer.viewModel.textState.collect(TextStateCollector(composer))
    }
}

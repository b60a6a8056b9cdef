/*
 * Feeds the fragment's search state flow into a SearchStateCollector; it suspends while
 * collecting, and the scope argument goes unused.
 */
package com.zalrelin.messenger.savedMessage

import kotlinx.coroutines.CoroutineScope

internal class SearchStateObserver(
    private val fragment: SavedMessagesFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment
            .searchState
            .searchState
            .collect(SearchStateCollector(fragment))
    }
}

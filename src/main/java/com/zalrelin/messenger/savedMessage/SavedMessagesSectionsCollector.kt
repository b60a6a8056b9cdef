/*
 * Feeds each emitted sections list to the fragment: it hides progress, updates the search item and
 * empty state, then hands the list to the controller and rebuilds.
 */
package com.zalrelin.messenger.savedMessage

import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery
import kotlinx.coroutines.flow.FlowCollector

internal class SavedMessagesSectionsCollector(private val fragment: SavedMessagesFragment) :
    FlowCollector<List<SavedMessagesQuery.SavedMessageSection>> {
    override suspend fun emit(value: List<SavedMessagesQuery.SavedMessageSection>) {
        with(fragment) {
            hideProgress()
            updateUi(value)
            controller.savedMessages = value
            controller.requestModelBuild()
        }
    }
}

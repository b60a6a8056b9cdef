/*
 * Coroutine body that adds a suggested entity to the composer's thread and reports the outcome.
 */
package com.zalrelin.messenger.composer

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadInput
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CoroutineScope

class ItemUpdateCoroutine(private val item: ComposerItem, private val composer: Composer) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the entity's id is sent; the cast throws ClassCastException unless the item is an
        // EntitySuggestionItem.
        val updateInput = UpdateThreadInput(
            addMemberEntityIDs = Optional.present(listOf((item as EntitySuggestionItem).entity.requireEntity().id)),
            threadID = composer.threadId
        )
        val success = composer.viewModel.updateThreadMembers(updateInput, composer.updateThreadMembers)
        // Success posts the item as a one-shot Event; failure shows it again as pending.
        if (success) {
            composer.viewModel.itemEvent.value = Event(item)
        } else {
            composer.showPendingItem(item)
        }
    }
}

/*
 * Runs as a suspend function of a scope: it collects the tag flow for orgId into a TagsCollector,
 * and any other failure is logged and posted to viewModel.error wrapped in an Event.
 */
package com.zalrelin.messenger.contacts.edit

import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class AllTagsLoader(
    private val entityTagsInteractor: EntityTagsInteractor,
    private val orgId: String,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            entityTagsInteractor.fetchEntityTags(orgId).collect(TagsCollector(viewModel))

        } catch (e: Exception) {
            // Cancellation must be rethrown, not reported as an error, so the coroutine can stop.
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}

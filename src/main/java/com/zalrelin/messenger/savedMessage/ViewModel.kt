/*
 * Holds the saved-messages screen state in LiveData and runs fetch, clone, delete and thread
 * lookups in viewModelScope through interactors passed in by the caller. Each launch method
 * collects a flow into a private collector that writes results into LiveData, and any exception is
 * logged and posted to error. Search filters unfilteredSavedMessages into one synthetic section in
 * filteredSavedMessages, and messagesFlow merges both so observers get whichever changed last.
 * deleteSavedMessage relies on query, which searchSavedMessages stores, to re-run an active search
 * after removing an item.
 */
package com.zalrelin.messenger.savedMessage

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.CloneMessageMutation
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery
import com.zalrelin.messenger.domain.apollo.ThreadForComposerQuery
import com.zalrelin.messenger.domain.apollo.fragment.Message
import com.zalrelin.messenger.domain.apollo.type.CloneMessageInput
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedMessageInput
import com.zalrelin.messenger.domain.interactor.CloneMessageUseCase
import com.zalrelin.messenger.domain.interactor.DeleteSavedMessageUseCase
import com.zalrelin.messenger.domain.interactor.SavedMessagesInteractor
import com.zalrelin.messenger.domain.interactor.ThreadForComposerInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import timber.log.Timber

@Keep
class ViewModel : androidx.lifecycle.ViewModel() {
    /**
     * One-shot results wrapped in Event, each set on the main thread from a viewModelScope
     * coroutine.
     */
    val error = MutableLiveData<Event<Exception>>()
    val thread = MutableLiveData<Event<ThreadForComposerQuery.Thread>>()
    val message = MutableLiveData<Event<Message>>()
    val showAlerts = MutableLiveData<Event<List<String>>>()
    /**
     * Latest server sections, also rewritten by deleteSavedMessage and reassigned to itself to
     * make observers re-emit the unfiltered list.
     */
    val unfilteredSavedMessages = MutableLiveData<List<SavedMessagesQuery.SavedMessageSection>>()
    val filteredSavedMessages = MutableLiveData<List<SavedMessagesQuery.SavedMessageSection>>()
    /**
     * distinctUntilChanged compares against the previous emission from either source, so
     * reassigning an unchanged unfiltered list after a search still passes, because the previous
     * emission was the filtered list.
     */
    val messagesFlow = merge(filteredSavedMessages.asFlow(), unfilteredSavedMessages.asFlow()).distinctUntilChanged()
    /**
     * Null means no search is active; an empty string is handled by searchSavedMessages as no
     * filter.
     */
    var query: String? = null
    /**
     * Only cleared here, by dismissSearch.
     */
    var searchInProgress = false

    private inner class SavedMessagesCollector : FlowCollector<ApolloResponse<SavedMessagesQuery.Data>> {
        override suspend fun emit(value: ApolloResponse<SavedMessagesQuery.Data>) {
            handleSavedMessages(value)
        }

        private fun handleSavedMessages(response: ApolloResponse<SavedMessagesQuery.Data>) {
            // A response with no data or no section list leaves the previous sections in place.
            response.data?.organization?.savedMessageSections?.let { unfilteredSavedMessages.value = it }
        }
    }

    private inner class CloneMessageCollector : FlowCollector<CloneMessageMutation.CloneMessage> {
        override suspend fun emit(value: CloneMessageMutation.CloneMessage) {
            handleCloneResult(value)
        }

        private fun handleCloneResult(message: CloneMessageMutation.CloneMessage) {
            // Alerts are only shown when the clone produced a message
            message.threadItem?.data?.onMessage?.let { onMessage ->
                this@ViewModel.message.value = Event(onMessage.message)
                message.alerts?.let { showAlerts.value = Event(it) }
            }
        }
    }

    private inner class ThreadForComposerCollector : FlowCollector<ApolloResponse<ThreadForComposerQuery.Data>> {
        override suspend fun emit(value: ApolloResponse<ThreadForComposerQuery.Data>) {
            handleThreadResult(value)
        }

        private fun handleThreadResult(response: ApolloResponse<ThreadForComposerQuery.Data>) {
            // Cached responses are skipped, so thread only emits for a network result.
            if (!response.isFromCache) {
                response.data?.let { it.thread?.let { this@ViewModel.thread.value = Event(it) } }
            }
        }
    }

    /**
     * Collects until the flow completes; an exception during fetch or collection ends the
     * coroutine and posts error.
     */
    fun savedMessages(savedMessages: SavedMessagesInteractor, organizationId: String) = viewModelScope.launch {
        try {
            savedMessages.fetchSavedMessages(organizationId).collect(SavedMessagesCollector())
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }

    fun cloneMessage(cloneMessage: CloneMessageUseCase, organizationId: String, messageId: String) = viewModelScope.launch {
        try {
            cloneMessage.execute(CloneMessageInput(organizationID = organizationId, sourceMessageID = messageId)).collect(CloneMessageCollector())
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }

    fun deleteSavedMessage(deleteSavedMessage: DeleteSavedMessageUseCase, savedMessageId: String) = viewModelScope.launch {
        // Local predicate used by the filter below.
        fun matchesMessageId(messageId: String, message: SavedMessagesQuery.Message) = message.id == messageId

        // Perform an optimistic dropping of the item by removing it from all sections
        val originalSections = unfilteredSavedMessages.value
        try {
            // Every section is kept, even if it becomes empty. For example, sections A:[1,2] and
            // B:[3] with id 2 deleted become A:[1] and B:[3], and a section whose messages are
            // null stays null.
            unfilteredSavedMessages.value = originalSections?.toMutableList()?.apply {
                indices.forEach { index ->
                    val section = get(index)
                    val filtered = section.messages?.filter { !matchesMessageId(savedMessageId, it) }
                    set(index, section.copy(messages = filtered))
                }
            }
            // Re-runs the stored search on the trimmed list so the filtered view loses the item
            // too.
            query?.let { searchSavedMessages(it) }

            // The empty collect only drives the mutation; if it throws, the sections captured
            // before the removal are restored.
            deleteSavedMessage.execute(DeleteSavedMessageInput(savedMessageID = savedMessageId)).collect { }
        } catch (e: Exception) {
            unfilteredSavedMessages.value = originalSections
            Timber.d(e)
            error.value = Event(e)
        }
    }

    fun searchSavedMessages(query: String) {
        // Stored before filtering so a later delete can repeat this search.
        this.query = query
        if (query.isEmpty()) {
            // Act as if the user hasn't searched
            unfilteredSavedMessages.value = unfilteredSavedMessages.value
        } else {
            // Nothing happens when no sections have been loaded yet.
            unfilteredSavedMessages.value?.let {
                val fakeSection = mutableListOf<SavedMessagesQuery.SavedMessageSection>()
                // Matching messages from all sections, flattened in their original section order.
                var flatSection = buildList {
                                    it.forEach {section ->
                                        val messages = section.messages?.filter {
                                            // The message is null when the thread item is not a
                                            // message, leaving only the title and attachments to
                                            // match.
                                            val message = it.threadItem.threadItem.data.onMessage?.message
                                            val textMarkup = message?.textMarkup
                                            it.title.contains(query, ignoreCase = true) ||
                                            (textMarkup != null && textMarkup.contains(query, ignoreCase = true)) ||
                                            (message?.attachments?.any {
                                                it.attachment.title.contains(query, ignoreCase = true)
                                            } == true)
                                        }
                                        messages?.let {
                                            addAll(it)
                                        }
                                    }
                }
                // Example: 1 gives "1 Result", while 0 and 3 give "0 Results" and "3 Results".
                fun String.pluralize(count: Int) = if (count == 1) "$count $this" else "$count ${this}s"
                val name = "Result".pluralize(flatSection.size)
                // All matches go into one section whose title is the result count.
                fakeSection.add(SavedMessagesQuery.SavedMessageSection(name, flatSection))
                filteredSavedMessages.value = fakeSection
            }
        }
    }

    fun cancelSearch() {
        // Revert to unfiltered sections
        query = null
        // Reassigning the same list pushes it through messagesFlow again, replacing the filtered
        // list on screen.
        unfilteredSavedMessages.value = unfilteredSavedMessages.value
    }

    fun dismissSearch() {
        searchInProgress = false
        // The flag is cleared first, then the query is dropped and the unfiltered list is
        // re-emitted.
        cancelSearch()
    }

    fun threadForComposer(threadId: String, threadForComposer: ThreadForComposerInteractor) = viewModelScope.launch {
        try {
            // Builds the query from threadId; ThreadForComposerCollector posts only network
            // results.
            threadForComposer.fetchThreadForComposer(ThreadForComposerQuery(threadId)).collect(ThreadForComposerCollector())
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }
}

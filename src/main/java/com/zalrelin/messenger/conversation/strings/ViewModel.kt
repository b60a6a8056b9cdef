/*
 * Holds the state for choosing tags: the full list of available strings, the selection a screen
 * started with and the current selection, all kept in one StringsData published through
 * stringsData. Either fetch method fills allStrings from an interactor's flow, while the selection
 * setters change only their own fields. Each setter copies the existing value, so fields set
 * earlier survive. If no value exists yet, the setter builds a fresh StringsData. Fetch failures
 * other than cancellation are logged and posted to error.
 */
package com.zalrelin.messenger.conversation.strings

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.ThreadTagsQuery
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import timber.log.Timber

@Keep
class ViewModel() : BaseViewModel() {
    /**
     * Default empty lists let each setter build a partial value; for example, setAllStrings on an
     * empty state yields empty selections.
     */
    data class StringsData(
        val originallySelectedStrings: List<String> = emptyList(),
        val currentlySelectedStrings: List<String> = emptyList(),
        val allStrings: List<String> = emptyList(),
    )

    data class TagsUpdate(
        val addedStrings: List<String> = emptyList(),
        val removedStrings: List<String> = emptyList(),
    )

    private val _stringsData = MutableLiveData<StringsData>()
    val stringsData: LiveData<StringsData> = _stringsData
    val stringsUpdate = MutableLiveData<Event<TagsUpdate>>()
    val error = MutableLiveData<Event<Exception>>()

    /**
     * Merging with copy keeps a selection set before the fetch completed, so the fetch and
     * setSelectedStrings may run in either order.
     */
    private fun setAllStrings(strings: List<String>) {
        _stringsData.value = _stringsData.value?.copy(
            allStrings = strings,
        ) ?: StringsData(allStrings = strings)
    }

    /** Loads the organization's entity tags into [stringsData]; failures are posted to [error]. */
    fun getAllEntityTags(orgId: String, get: EntityTagsInteractor): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                // Every emission replaces allStrings, so the last result wins; emissions whose
                // data or tag field is null leave the list unchanged.
                get.fetchEntityTags(orgId).collect { entityTagResult ->
                    entityTagResult.data?.entityTags?.let {
                        setAllStrings(it.items)
                    }
                }
            } catch (e: Exception) {
                // Rethrowing lets the coroutine stop normally when viewModelScope is cancelled,
                // instead of reporting the cancellation as an error.
                if (e is CancellationException) throw e
                Timber.d(e)
                error.value = Event(e)
            }
        }
    }

    fun getAllThreadTags(orgId: String, get: ThreadTagsInteractor): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                get.execute(ThreadTagsQuery(orgId)).collect { threadTagsResult ->
                    threadTagsResult.data?.threadTags?.let {
                        setAllStrings(it.items)
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.d(e)
                error.value = Event(e)
            }
        }
    }

    /**
     * Both fields start out equal, and any earlier current selection is discarded.
     */
    fun setSelectedStrings(originallySelected: List<String>) {
        _stringsData.value = _stringsData.value?.copy(
            originallySelectedStrings = originallySelected,
            currentlySelectedStrings = originallySelected,
        ) ?: StringsData(
            originallySelectedStrings = originallySelected,
            currentlySelectedStrings = originallySelected,
        )
    }

    /**
     * Replaces the whole state, including allStrings, without merging.
     */
    fun setStringsData(newStringsData: StringsData) {
        _stringsData.value = newStringsData
    }

    fun updateCurrentlySelectedStrings(currentlySelectedStrings: List<String>) {
        _stringsData.value = _stringsData.value?.copy(
            currentlySelectedStrings = currentlySelectedStrings,
        ) ?: StringsData(
            currentlySelectedStrings = currentlySelectedStrings,
        )
    }
}

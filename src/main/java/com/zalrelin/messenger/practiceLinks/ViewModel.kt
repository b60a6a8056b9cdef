/*
 * Keeps practice-link screen state in LiveData. fetchPracticeLinks collects a use case's responses
 * into practiceLinks and routes failures to error, while syncMe runs two silent refreshes at once;
 * both return the launched Job.
 */
package com.zalrelin.messenger.practiceLinks

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.PracticeLinksQuery
import com.zalrelin.messenger.domain.apollo.fragment.PracticeLink
import com.zalrelin.messenger.domain.interactor.PracticeLinksUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import timber.log.Timber

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {
    val error = MutableLiveData<Event<Exception>>()
    val refresh = MutableLiveData<Event<Unit>>()
    val practiceLinks = MutableLiveData<List<PracticeLink>>()

    fun fetchPracticeLinks(fetchData: PracticeLinksUseCase, input: PracticeLinksQuery): Job = viewModelScope.launchAndTrackProgress {
        try {
            fetchData.execute(input)
                .collect { response ->
                    val links = response.data?.organization?.onProviderOrganization?.practiceLinks
                    // A response without organization, provider organization or links keeps the
                    // previous list rather than clearing it.
                    if (links != null) {
                        // Each emission replaces the whole list, so the latest response wins.
                        practiceLinks.value = links.map { it.practiceLink }
                    }
                }
        } catch (e: Exception) {
            // A failure in execute or during collection stops further updates, and already posted
            // links stay.
            Timber.d(e)
            error.value = Event(e)
        }
    }

    // Refreshes the current user and the endpoints in parallel.
    fun syncMe(): Job = viewModelScope.launchAndTrackProgress {
        // Both launches start before joinAll suspends, so they run concurrently and the Job
        // completes only after both finish.
        listOf(
            launch {
                SessionUtils.updateMeSilent()
            },
            launch {
                EndpointUtils.refreshEndpointsSilent()
            }
        ).joinAll()
    }
}

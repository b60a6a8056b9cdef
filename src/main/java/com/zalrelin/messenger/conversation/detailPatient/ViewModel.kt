/*
 * Loads a patient conversation's subject and participant entities and exposes them through
 * LiveData. fetchPatientConversationDetails launches through launchAndTrackProgress on
 * viewModelScope and collects every emission of the use case's flow. Each emission is mapped into
 * a new PatientThreadDetails value. Failures other than cancellation are logged and posted to
 * error wrapped in an Event.
 */
package com.zalrelin.messenger.conversation.detailPatient

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.ThreadDetailPatientQuery
import com.zalrelin.messenger.domain.interactor.FetchThreadDetailPatientUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import timber.log.Timber

@Keep
class ViewModel(
    private val savedState: SavedStateHandle
) : BaseViewModel() {

    val error = MutableLiveData<Event<Exception>>()
    val threadDetails = MutableLiveData<PatientThreadDetails>()
    
    data class PatientThreadDetails(
        val subject: String,
        val participants: List<ThreadDetailPatientQuery.Entity>
    )

    fun fetchPatientConversationDetails(
        getThreadDetailPatient: FetchThreadDetailPatientUseCase,
        threadId: String
    ) = viewModelScope.launchAndTrackProgress {
        try {
            getThreadDetailPatient.fetchThreadDetailPatient(ThreadDetailPatientQuery(threadId))
                .collect {
                    // Becomes null when the response has no data or no thread, so a later empty
                    // emission clears an earlier value; a missing subject becomes an empty string.
                    threadDetails.value = it.data?.thread?.let { thread ->
                        PatientThreadDetails(
                            thread.subject ?: "",
                            thread.participants.participants.map { it.entity }
                        )
                    }
                }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so this clause must come first;
            // otherwise cancellation would be caught below and reported as an error.
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }
}

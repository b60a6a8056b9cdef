/*
 * Holds the state for a thread's scheduled-messages screen. Each use case runs as a flow in
 * viewModelScope, and its results, errors and progress go out through LiveData. Every launched job
 * raises a progress event right away and clears it when the job ends. Fetching publishes the
 * thread's messages with adjusted post options, and deleting publishes a deleted event plus a
 * refresh event so observers can reload.
 */
package com.zalrelin.messenger.conversation.messages.scheduled

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.composer.PostOptions2
import com.zalrelin.messenger.composer.toPostOptions
import com.zalrelin.messenger.domain.apollo.ScheduledMessagesQuery
import com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage
import com.zalrelin.messenger.domain.apollo.type.DeleteScheduledMessageInput
import com.zalrelin.messenger.domain.interactor.DeleteScheduledMessageUseCase
import com.zalrelin.messenger.domain.interactor.FetchScheduledMessagesUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@Keep
class ViewModel(private val savedState: SavedStateHandle) : androidx.lifecycle.ViewModel() {

    /**
     * Pairs the message list with its post options so observers get both in one update.
     */
    data class ScheduledMessagesData(val scheduledMessagesRes: List<ScheduledMessage>, val postOptions: PostOptions2)

    val error = MutableLiveData<Event<Exception>>()
    val showProgress = MutableLiveData<Event<Boolean>>()
    val scheduledMessagesData = MutableLiveData<ScheduledMessagesData>()
    /**
     * Stays true until a fetched thread reports its own isSecure value.
     */
    var isSecureThread = true
    val deleteScheduledMessageRes = MutableLiveData<Event<Unit>>()
    val refresh = MutableLiveData<Event<Unit>>()

    /**
     * invokeOnCompletion runs on normal completion, failure or cancellation, so progress is always
     * cleared.
     */
    private fun track(job: Job) {
        showProgress.value = Event(true)
        job.invokeOnCompletion { showProgress.value = Event(false) }
    }

    fun deleteScheduledMessage(
        deleteScheduledMessage: DeleteScheduledMessageUseCase,
        input: DeleteScheduledMessageInput
    ): Job = viewModelScope.launch {
        try {
            // Every flow emission sends both events, and the refresh event tells observers to
            // fetch the list again.
            deleteScheduledMessage.execute(input).collect {
                deleteScheduledMessageRes.value = Event(Unit)
                refresh.value = Event(Unit)
            }
        } catch (e: Exception) {
            Timber.d(e)
            // Wrapped in an Event so each failure is handled once.
            error.value = Event(e)
        }
    }.also { track(it) }

    fun scheduledMessages(
        scheduledMessages: FetchScheduledMessagesUseCase,
        input: ScheduledMessagesQuery
    ): Job = viewModelScope.launch {
        try {
            // If data or thread is null, nothing is published and the previous value stays.
            scheduledMessages.fetchScheduledMessages(input).collect { res ->
                res.data?.thread?.run {
                    isSecureThread = this.isSecure
                    val thread = this
                    this.postOptions.postOptions.run postOptions@ {
                        // Patients never get the option to initiate visits here
                        val allowPatientInitiatedVisits = if (Session.isPatient()) false else this.allowPatientInitiatedVisits
                        val postOptions = this@postOptions.copy(
                            allowPatientInitiatedVisits = allowPatientInitiatedVisits
                        ).toPostOptions()
                        this@ViewModel.scheduledMessagesData.value = ScheduledMessagesData(
                            thread.scheduledMessages?.map {
                                it.scheduledMessage
                            } ?: listOf(),
                            postOptions
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }.also { track(it) }
}

/*
 * Runs thread creation in the view model's scope and reports the outcome through two LiveData
 * streams of Event wrappers. Each emission that contains a created thread posts it to
 * threadCreated, and any exception from the interactor's flow is logged and posted to error.
 */
package com.zalrelin.messenger.autosend

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.fragment.Thread
import com.zalrelin.messenger.domain.apollo.type.CreateThreadInput
import com.zalrelin.messenger.domain.interactor.CreateThreadInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import timber.log.Timber

@Keep
class ViewModel : BaseViewModel() {

    val error = MutableLiveData<Event<Exception>>()
    val threadCreated = MutableLiveData<Event<Thread>>()

    fun createThread(
        createThreadInput: CreateThreadInput,
        createThread: CreateThreadInteractor
    ): Job = viewModelScope.launchAndTrackProgress {
        try {
            createThread.execute(createThreadInput).collect {
                // Any null along this chain, including a response with no data, skips the emission
                // without posting an error, so the screen gets neither event.
                val createdThread = it.data?.createThread?.thread?.thread

                if (createdThread != null) {
                    threadCreated.setValue(Event(createdThread))
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            error.setValue(Event(e))
        }
    }
}

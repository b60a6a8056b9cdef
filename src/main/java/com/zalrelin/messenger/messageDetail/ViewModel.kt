/*
 * Holds the detail of one thread item for the screen. fetchMessageDetails collects the
 * interactor's flow through a MessageDetailCollector, which calls storeDetail for each emission,
 * so detail holds the latest value received. Exceptions are logged and posted to error as an
 * Event.
 */
package com.zalrelin.messenger.messageDetail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.ThreadItemDetailQuery
import com.zalrelin.messenger.domain.interactor.ThreadItemDetailInteractor as GetMessageDetails
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import timber.log.Timber

class ViewModel(val getMessageDetails: GetMessageDetails) : BaseViewModel() {
    val error = MutableLiveData<Event<Throwable>>()

    /**
     * Compose state, so composables that read detail recompose when a new value is stored; it
     * stays null until the first emission.
     */
    private val detailState = mutableStateOf<ThreadItemDetailQuery.ThreadItemDetail?>(null)
    val detail get() = detailState.value

    fun fetchMessageDetails(threadItemId: String): Job = viewModelScope.launchAndTrackProgress {
        try {
            getMessageDetails.fetchThreadItemDetail(threadItemId).collect(MessageDetailCollector(this@ViewModel))
        } catch (throwable: Exception) {
            Timber.d(throwable)
            error.value = Event(throwable)
        }
    }

    internal fun storeDetail(data: ThreadItemDetailQuery.ThreadItemDetail) {
        detailState.value = data
    }

    companion object {
        fun buildTag(threadItemId: String): String = "MessageDetailViewModel:$threadItemId"
    }
}

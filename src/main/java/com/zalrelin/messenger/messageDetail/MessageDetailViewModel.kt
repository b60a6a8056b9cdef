/*
 * Loads one thread item's detail and exposes it as Compose state, with failures sent as
 * Event-wrapped throwables on LiveData. fetchMessageDetails launches a coroutine through
 * launchAndTrackProgress and collects the interactor's flow, writing each emitted value into
 * detail. Cancellation is rethrown, while any other exception is logged and posted to error.
 * cacheKey builds a per-item key string.
 */
package com.zalrelin.messenger.messageDetail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.ThreadItemDetailQuery
import com.zalrelin.messenger.domain.interactor.ThreadItemDetailInteractor
import com.zalrelin.messenger.utils.Event

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MessageDetailViewModel @Inject constructor(
    val getMessageDetails: ThreadItemDetailInteractor
) : BaseViewModel() {

    /**
     * Compose state, so composables that read detail recompose on each new value; it stays null
     * until the first emission.
     */
    private val detailState = mutableStateOf<ThreadItemDetailQuery.ThreadItemDetail?>(null)
    private val _errorState = MutableLiveData<Event<Throwable>>()

    var detail: ThreadItemDetailQuery.ThreadItemDetail?
        get() = detailState.value
        private set(value) {
            detailState.value = value
        }

    /**
     * Returns the Job so callers can cancel or join it; every emission overwrites detail, so the
     * latest one wins.
     */
    fun fetchMessageDetails(threadItemId: String): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                getMessageDetails
                    .fetchThreadItemDetail(threadItemId).collect {
                        detail = it
                    }
            } catch (exception: CancellationException) {
                // Rethrown so that cancelling the coroutine is not caught below and reported as an
                // error.
                throw exception
            } catch (exception: Exception) {
                Timber.d(exception)
                // setValue must run on the main thread, so this relies on the launched coroutine
                // running there.
                _errorState.value = Event(exception)
            }
        }
    }

    val error: MutableLiveData<Event<Throwable>>
        get() = _errorState

    companion object{
        /**
         * For example, cacheKey("42") returns "MessageDetailViewModel:42".
         */
        fun cacheKey(threadItemId: String): String{
            return "MessageDetailViewModel:$threadItemId"
        }
    }
}

/*
 * Drives a screen that shows and cancels a scheduled account deletion. A token read from saved
 * state feeds a fetch that starts when the UI begins collecting screenState, and the confirm
 * action later calls cancelScheduledDeletion with a token. Both calls write into one private
 * MutableStateFlow of ScreenState, setting loading first and clearing it on every outcome, while
 * errorShown clears an error the UI has already displayed.
 */
package com.zalrelin.messenger.accountManagement

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.CancelScheduledDeletionMutation
import com.zalrelin.messenger.domain.apollo.ScheduledDeletionQuery
import com.zalrelin.messenger.domain.apollo.type.CancelScheduledDeletionInput
import com.zalrelin.messenger.domain.interactor.CancelScheduledDeletionInteractor
import com.zalrelin.messenger.domain.interactor.FetchScheduledDeletionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class CancelDeletionViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    val cancelScheduledDeletion: CancelScheduledDeletionInteractor,
    val scheduledDeletion: FetchScheduledDeletionUseCase,
) : BaseViewModel() {
    /**
     * Read once at construction; when the "token" entry is absent the fetch still runs, with an
     * empty string in its place.
     */
    private val cancellationToken: String? = savedStateHandle.get<String>("token")
    /**
     * Immutable snapshot the UI renders; every change goes through copy, so fields not named in an
     * update keep their previous values.
     */
    data class ScreenState(
        val error: Exception? = null,
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val scheduledDeletion: ScheduledDeletionQuery.ScheduledDeletion ? = null,
        val cancelScheduledDeletion: CancelScheduledDeletionMutation.CancelScheduledDeletion ? = null,
    )

    /**
     * Only this class writes here; the UI sees it through screenState.
     */
    private val stateFlow = MutableStateFlow(ScreenState())

    // Loads the scheduled deletion once the state starts being collected
    val screenState = stateFlow.onStart {
        // With WhileSubscribed(5000) the upstream stops five seconds after the last collector
        // leaves, so a later collector restarts it and runs this fetch again.
        getScheduledDeletion(cancellationToken ?: "")
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ScreenState())


    /**
     * Called by the UI after it shows an error, so the same error is not displayed again on the
     * next collection.
     */
    fun errorShown() {
        stateFlow.update { it.copy(error = null) }
    }

    /**
     * Uses the token passed in, which shadows the saved-state property, not the one read at
     * construction.
     */
    fun cancelScheduledDeletion(cancellationToken: String) = viewModelScope.launchAndTrackProgress {
        try {
            stateFlow.update { it.copy(loading = true) }
            // The receiver is the injected interactor property, not this method of the same name;
            // each response the flow emits produces its own state update.
            cancelScheduledDeletion.cancelScheduledDeletion(
                CancelScheduledDeletionInput(
                    cancellationToken = cancellationToken
                )
            )
                .collect {
                    // A response without cancelScheduledDeletion clears loading and reports its
                    // errors.
                    if (it.data?.cancelScheduledDeletion != null) {
                        stateFlow.update { screenState ->
                            screenState.copy(
                                loading = false,
                                cancelScheduledDeletion = it.data?.cancelScheduledDeletion
                            )
                        }
                    } else {
                        stateFlow.update { screenState ->
                            screenState.copy(
                                loading = false,
                                error = Exception(it.errors?.firstOrNull()?.message)
                            )
                        }
                    }
                }
        } catch (exception: java.lang.Exception) {
            // Failures thrown while starting or collecting the request are kept for the UI as well
            // as logged.
            stateFlow.update { screenState ->
                screenState.copy(
                    error = exception,
                    loading = false
                )
            }
            Timber.d(exception)
        }
    }

    private fun getScheduledDeletion(cancellationToken: String) =
        viewModelScope.launchAndTrackProgress {
            try {
                stateFlow.update { it.copy(loading = true) }
                scheduledDeletion.fetchScheduledDeletion(
                    cancellationToken
                ).collect {
                    // A response without scheduledDeletion clears loading, leaves initialized
                    // false and reports its errors.
                    if (it.data?.scheduledDeletion != null) {
                        // Only this success path sets initialized, so the UI can tell a loaded
                        // deletion apart from a pending or failed fetch.
                        stateFlow.update { screenState ->
                            screenState.copy(
                                scheduledDeletion = it.data?.scheduledDeletion,
                                loading = false,
                                initialized = true
                            )
                        }
                    } else {
                        stateFlow.update { screenState ->
                            screenState.copy(
                                loading = false,
                                error = Exception(it.errors?.firstOrNull()?.message)
                            )
                        }
                    }
                }
            } catch (exception: java.lang.Exception) {
                stateFlow.update { it.copy(error = exception, loading = false) }
                Timber.d(exception)
            }
        }
}

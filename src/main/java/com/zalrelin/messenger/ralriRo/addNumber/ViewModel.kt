/*
 * Backs an add-number screen: one coroutine adds a single entry to a list, and another asks the
 * server whether a phone number already belongs to an account. Both report through screenState for
 * rendering, and through one-shot LiveData events for errors and success; errorShown clears the
 * stored error once the screen has shown it.
 */
package com.zalrelin.messenger.ralriRo.addNumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.type.ModifyRalriRoListInput
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryInput
import com.zalrelin.messenger.domain.interactor.ModifyRalriRoListUseCase
import com.zalrelin.messenger.domain.interactor.PhoneNumberInUseByAccountUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import timber.log.Timber

class ViewModel(
    val modifyRalriRoListUseCase: ModifyRalriRoListUseCase,
    val phoneNumberInUseByAccount: PhoneNumberInUseByAccountUseCase,
    private val state: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Snapshot of the screen; phoneNumberInUseCheckedFromRemote tells a real "not in use" answer
     * apart from the false default or a failed check.
     */
    data class ScreenState(
        val isLoading: Boolean = false,
        val numberAdded: Boolean = false,
        val displayValue: String? = null,
        val phoneNumberInUseByAccount: Boolean = false,
        val phoneNumberInUseCheckedFromRemote: Boolean = false,
        val error: Exception? = null
    )

    val error = MutableLiveData<Event<Throwable>>()
    val successEvent = MutableLiveData<Event<Unit>>()
    val screenState = MutableStateFlow(ScreenState())

    /**
     * Sends a modify input that only adds entryInput to list ringListId; displayValue stays in
     * state while loading and after success, but is cleared on failure.
     */
    fun addEntry(
        entryInput: RalriRoEntryInput,
        ringListId: String,
        displayValue: String? = null,
    ): Job = viewModelScope.launchAndTrackProgress {
        val input = ModifyRalriRoListInput(
            addEntries = Optional.present(listOf(entryInput)),
            listId = ringListId,
        )
        try {
            screenState.update { it.copy(isLoading = true, numberAdded = false, displayValue = displayValue) }
            // No current list is passed. Every emitted result fires a success event and marks the
            // number added, so a flow with several emissions fires several events.
            modifyRalriRoListUseCase.execute(input = input, currentEntityData = null).collect {
                successEvent.value = Event(Unit)
                screenState.update { screenState ->
                    screenState.copy(isLoading = false, numberAdded = true, displayValue = displayValue)
                }
            }
        } catch (ex: Exception) {
            Timber.d(ex)
            error.value = Event(ex)
            screenState.update { screenState ->
                screenState.copy(isLoading = false, numberAdded = false, displayValue = null, error = ex)
            }
        }
    }

    fun checkIfPhoneNumberInUse(phoneNumber: String): Job = viewModelScope.launchAndTrackProgress {
        try {
            screenState.update { it.copy(isLoading = true) }
            phoneNumberInUseByAccount
                .execute(phoneNumber = phoneNumber)
                .collect { response ->
                    val isPhoneNumberInUseByAccount = response.data?.phoneNumberInUseByAccount ?: false
                    screenState.update { screenState ->
                        screenState.copy(
                            isLoading = false,
                            phoneNumberInUseByAccount = isPhoneNumberInUseByAccount,
                            phoneNumberInUseCheckedFromRemote = true,
                        )
                    }
                }
        } catch (ex: Exception) {
            // On failure both flags reset to false, so the screen cannot treat a failed check as a
            // confirmed free number.
            screenState.update { screenState ->
                screenState.copy(
                    isLoading = false,
                    phoneNumberInUseByAccount = false,
                    phoneNumberInUseCheckedFromRemote = false,
                    error = ex
                )
            }
            Timber.d(ex)
            error.value = Event(ex)
        }
    }

    /**
     * Called after the screen displays the error, so the same error is not shown again on the next
     * collection of screenState.
     */
    fun errorShown() {
        screenState.update { it.copy(error = null) }
    }
}

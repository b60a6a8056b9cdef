/*
 * Adds a number entry to a ring list and checks whether a phone number is already used by an
 * account. Results go out two ways: as Event values on the error and added LiveData, and as a
 * ScreenState snapshot in screenState. Both operations run in viewModelScope through
 * launchAndTrackProgress. Each sets isLoading, collects its use case flow, and clears isLoading
 * when a value arrives or an exception is caught. Because they share screenState, addEntry resets
 * the remote-check flag that checkIfPhoneNumberInUse sets.
 */
package com.zalrelin.messenger.ralriRo.addNumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.type.ModifyRalriRoListInput
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryInput
import com.zalrelin.messenger.domain.interactor.CheckPhoneNumberInUseUseCase
import com.zalrelin.messenger.domain.interactor.ModifyRalriRoList
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddNumberViewModel @Inject constructor(
    val modifyRalriRoListUseCase: ModifyRalriRoList,
    val phoneNumberInUseByAccount: CheckPhoneNumberInUseUseCase,
    private val state: SavedStateHandle,
) : BaseViewModel() {
    val error = MutableLiveData<Event<Throwable>>()
    val added = MutableLiveData<Event<Unit>>()

    val screenState = MutableStateFlow(ScreenState())

    /**
     * Every update copies the previous state, so fields not named keep their old values; for
     * example, error stays set after a later success because no path sets it back to null.
     */
    data class ScreenState(
        val isLoading: Boolean = false,
        val numberAdded: Boolean = false,
        val displayValue: String? = null,
        val phoneNumberInUseByAccount: Boolean = false,
        val phoneNumberInUseCheckedFromRemote: Boolean = false,
        val error: Exception? = null,
    )

    fun addEntry(
        entryInput: RalriRoEntryInput,
        ringListId: String,
        displayValue: String? = null,
    ) = viewModelScope.launchAndTrackProgress {
        // The single entry is wrapped in a one-element list; since that list is never null,
        // presentIfNotNull always yields a present entriesToAdd.
        val input =
            ModifyRalriRoListInput(
                entriesToAdd = Optional.presentIfNotNull(listOf(entryInput)),
                id = ringListId,
            )
        try {
            // displayValue is set before the request so the screen can show the number while
            // loading; numberAdded and the in-use check's result are reset so an earlier success or
            // check is not acted on again (the check's collector would submit the number twice).
            screenState.update {
                it.copy(isLoading = true, numberAdded = false, displayValue = displayValue, phoneNumberInUseCheckedFromRemote = false)
            }
            // Each value the flow emits fires a new added event and sets numberAdded, so a flow
            // emitting twice signals success twice.
            modifyRalriRoListUseCase.modifyRalriRoList(input, null)
                .collect { list ->
                    added.value = Event(Unit)
                    screenState.update {
                        it.copy(isLoading = false, numberAdded = true, displayValue = displayValue)
                    }
                }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
            screenState.update {
                it.copy(isLoading = false, numberAdded = false, displayValue = null, error = e)
            }
        }
    }

    fun checkIfPhoneNumberInUse(phoneNumber: String) =
        viewModelScope.launchAndTrackProgress {
            try {
                screenState.update { it.copy(isLoading = true) }
                phoneNumberInUseByAccount.checkPhoneNumberInUse(phoneNumber)
                    .collect {
                        // A response whose data is null counts as not in use, yet is still marked
                        // as checked: phoneNumberInUseByAccount becomes false and
                        // phoneNumberInUseCheckedFromRemote becomes true.
                        screenState.update { state ->
                            state.copy(
                                isLoading = false,
                                phoneNumberInUseByAccount = it.data?.phoneNumberInUseByAccount ?: false,
                                phoneNumberInUseCheckedFromRemote = true,
                            )
                        }
                    }
            } catch (e: Exception) {
                // Both flags are set to false, so a failed check reads the same as one never run,
                // apart from the stored error.
                screenState.update {
                    it.copy(
                        isLoading = false,
                        phoneNumberInUseByAccount = false,
                        phoneNumberInUseCheckedFromRemote = false,
                        error = e,
                    )
                }
                Timber.d(e)
                error.value = Event(e)
            }
        }
}

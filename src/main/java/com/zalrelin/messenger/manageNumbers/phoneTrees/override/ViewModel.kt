/*
 * Backs the phone-tree override screen. UI state lives in a StateFlow of ScreenState, and errors
 * go to a separate LiveData. overrideActiveAction builds a GraphQL input from a phone tree ID and
 * a resource association ID, then sends it through the interactor. It sets loading while waiting
 * and sets success as results arrive. Dialog visibility and the selected tree are plain state
 * updates from the screen.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees.override

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import com.zalrelin.messenger.domain.apollo.type.OverrideScheduleResourceAssociationActiveActionInput
import com.zalrelin.messenger.domain.apollo.type.OverrideScheduledActiveActionInput
import com.zalrelin.messenger.domain.apollo.type.OverrideScheduledActiveActionPhoneTreeInput
import com.zalrelin.messenger.domain.interactor.OverrideScheduleResourceInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val overrideScheduleResourceAssociationActiveAction: OverrideScheduleResourceInteractor,
) : BaseViewModel() {

    val error = MutableLiveData<Event<Exception>>()

    private val _screenState = MutableStateFlow(ScreenState())
    val screenState = _screenState

    /**
     * Clears the flag set by showDialogue.
     */
    fun dialogShown() {
        _screenState.update { it.copy(showDialogue = false) }
    }

    fun overrideActiveAction(phoneTreeId: String, resourceAssociationId: String) =
        viewModelScope.launchAndTrackProgress {
            try {
                // The phone tree ID is wrapped in Optional.present, so Apollo serializes the field
                // as provided. resourceAssociationId is the second positional argument of the
                // outer input.
                val input = OverrideScheduleResourceAssociationActiveActionInput(
                    OverrideScheduledActiveActionInput(
                        Optional.present(
                            OverrideScheduledActiveActionPhoneTreeInput(
                                phoneTreeId,
                            )
                        )
                    ), resourceAssociationId
                )
                val result = overrideScheduleResourceAssociationActiveAction.overrideScheduleResourceAssociation(
                    input
                )
                // Success is reset before collecting, so a result from an earlier call doesn't
                // show through.
                _screenState.update { it.copy(success = false, loading = true) }
                result.collect {
                    // Each collected emission marks the call as succeeded and clears loading.
                    _screenState.update { it.copy(success = true, loading = false) }
                }
            } catch (e: Exception) {
                // This catches failures from building the input, from the interactor call and from
                // collection. It clears both flags and reports the exception through error.
                _screenState.update { it.copy(success = false, loading = false) }
                Timber.d(e)
                error.value = Event(e)
            }
        }

    fun showDialogue() = _screenState.update { it.copy(showDialogue = true) }
    fun updateSelectedPhoneTreeOverride(phoneTree: PhoneTree) =
        _screenState.update { it.copy(selectedPhoneTreeOverride = phoneTree) }


    /**
     * ScreenState is immutable. Every change is made by copy inside MutableStateFlow.update, which
     * applies atomically to the current value.
     */
    data class ScreenState(
        val success: Boolean = false,
        val loading: Boolean = false,
        val showDialogue: Boolean = false,
        val selectedPhoneTreeOverride: PhoneTree? = null
    )
}

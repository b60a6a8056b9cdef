package com.zalrelin.messenger.ralriRo.callAvailability

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.interactor.GetCallAvailability
import com.zalrelin.messenger.domain.interactor.ModifySettings
import com.zalrelin.messenger.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ViewModel @Inject constructor(
    private val getCallAvailability: GetCallAvailability,
    private val modifySettings: ModifySettings,
    private val state: SavedStateHandle,
) : BaseViewModel() {

    private val errors = MutableLiveData<Event<Exception>>()

    data class CallAvailabilityUiState(
        val availableToReceiveCalls: Boolean,
        val isLoading: Boolean,
    )

    /**
     * The screen starts in a loading state, so nothing reads as "available" before the real value
     * arrives; availableToReceiveCalls stays false until then.
     */
    private val uiState = MutableStateFlow(CallAvailabilityUiState(isLoading = true, availableToReceiveCalls = false))
    /**
     * Read-only view of uiState, so only this class can emit new states.
     */
    val uiStateFlow: StateFlow<CallAvailabilityUiState> = uiState.asStateFlow()

}

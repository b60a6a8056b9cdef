package com.zalrelin.messenger.ralriRo.callAvailability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.fragment.Setting
import com.zalrelin.messenger.domain.apollo.type.ModifySettingInputType
import com.zalrelin.messenger.domain.interactor.GetCallAvailability
import com.zalrelin.messenger.domain.interactor.ModifySettingInteractor as ModifySettings
import com.zalrelin.messenger.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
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

    /**
     * Each failure of a load or a change, shown once.
     */
    val error: LiveData<Event<Exception>> = errors

    /**
     * Loads the session user's availability; the screen leaves its loading state once it arrives.
     * Without a session user there is nothing to load.
     */
    fun load() {
        val userId = Session.getEntityId() ?: return
        viewModelScope.launchAndTrackProgress {
            try {
                getCallAvailability(userId).collect { showSetting(it) }
            } catch (e: Exception) {
                Timber.e(e)
                uiState.update { it.copy(isLoading = false) }
                errors.value = Event(e)
            }
        }
    }

    /**
     * Sends one settings change; the switch follows the value the server answers with, so a failed
     * change leaves it as it was.
     */
    fun modifySetting(input: ModifySettingInputType) {
        viewModelScope.launchAndTrackProgress {
            try {
                modifySettings.modifySetting(input).collect { showSetting(it) }
            } catch (e: Exception) {
                Timber.e(e)
                errors.value = Event(e)
            }
        }
    }

    private fun showSetting(setting: Setting) {
        uiState.value = CallAvailabilityUiState(
            availableToReceiveCalls = setting.onBooleanSetting?.value?.settingValue?.onBooleanSettingValue?.set == true,
            isLoading = false,
        )
    }
}

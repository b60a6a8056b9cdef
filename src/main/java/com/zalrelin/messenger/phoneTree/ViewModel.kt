/*
 * Loads provisioned-number state with its phone tree and sends settings and schedule updates, each
 * in its own coroutine started on viewModelScope through launchAndTrackProgress. Only the fetch
 * feeds data. A caught exception from any of the three flows is logged and posted to error, so one
 * observer covers every operation's failures.
 */
package com.zalrelin.messenger.phoneTree

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.ContactQuery
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsInput
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduleInput
import com.zalrelin.messenger.domain.interactor.FetchProvisionedNumbersWithPhoneTree
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberState
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsInteractor
import com.zalrelin.messenger.domain.interactor.UpdateScheduleInteractor
import com.zalrelin.messenger.utils.Event
import timber.log.Timber

@Keep
class ViewModel(
    private val fetchProvisionedNumbersWithPhoneTree: FetchProvisionedNumbersWithPhoneTree,
    private val updateSchedule: UpdateScheduleInteractor,
    private val updateProvisionedNumberSettingsUseCase: UpdateProvisionedNumberSettingsInteractor
) : BaseViewModel() {

    val error = MutableLiveData<Event<Exception>>()

    /**
     * Only fetchData writes this, once per emitted state.
     */
    val data = MutableLiveData<ProvisionedNumberState>()

    fun fetchData(contactQuery: ContactQuery) = viewModelScope.launchAndTrackProgress {
        try {
            // Each emission replaces the previous value. A failure partway through the stream
            // keeps the last state shown and posts the error.
            fetchProvisionedNumbersWithPhoneTree.invoke(contactQuery).collect {
                data.value = it
            }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }

    fun updateProvisionedNumberSettings(updateProvisionedNumberSettingsInput: UpdateProvisionedNumberSettingsInput) = viewModelScope.launchAndTrackProgress {
        try {
            // The empty body means the flow is collected only to make the update run. Its
            // emissions are dropped, so a success changes neither data nor error.
            updateProvisionedNumberSettingsUseCase.updateProvisionedNumberSettings(updateProvisionedNumberSettingsInput).collect {

            }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }

    fun updateScheduleSettings(updateScheduleInput: UpdateScheduleInput) = viewModelScope.launchAndTrackProgress {
        try {
            // Like the settings update, the emitted values are discarded and only a failure
            // reaches the UI.
            updateSchedule.updateSchedule(updateScheduleInput).collect {

            }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }
}

/*
 * Holds the fax provisioned-numbers screen state as LiveData and runs every request through
 * launchAndTrackProgress in viewModelScope. Fetched numbers land in contactsData via
 * ProvisionedNumbersLightCollector, and per-contact settings land in provisionedNumberSettings,
 * keyed by contact id. Caught exceptions are logged and posted to error wrapped in Event.
 * updateProvisionedNumberSettings needs inputContactId to be set and that contact's settings to
 * have been fetched first by fetchPhoneConfiguration.
 */
package com.zalrelin.messenger.fax

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.domain.apollo.type.DeletePortInContactsRequestInput
import com.zalrelin.messenger.domain.interactor.DeletePortInContactsRequestUseCase
import com.zalrelin.messenger.domain.interactor.FetchProvisionedNumbersAndPortDraftUseCase
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberSettingsUseCase
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsInteractor
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.Event

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {
    val error = MutableLiveData<Event<Exception>>()
    val refresh = MutableLiveData<Event<Unit>>()
    val provisionedNumberSettings =
        MutableLiveData<Map<String, ProvisionedNumberSettingsScreenQuery.Data>>()
    @JvmField
    internal val uuid = ContactUtils.newUuid()
    val contactsData = MutableLiveData<ContactsData>()

    data class ContactsData(
        val contacts: List<ContactLight>,
        val provisionFaxNumberURL: String,
        val portFaxDraftRequestId: String?,
    )

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which the
     * catch in updateProvisionedNumberSettings posts to error.
     */
    lateinit var inputContactId: String

    fun fetchProvisionedNumbersLight(fetchData: FetchProvisionedNumbersAndPortDraftUseCase) =
        viewModelScope.launchAndTrackProgress(block = FetchProvisionedNumbersLight(fetchData, this))

    fun deleteDraftRequest(
        draftRequestId: String,
        deletePortInContactsRequest: DeletePortInContactsRequestUseCase,
    ) = viewModelScope.launchAndTrackProgress {
        try {
            deletePortInContactsRequest.execute(DeletePortInContactsRequestInput(draftRequestId))
                .collect {
                    // Null data, a null result and success false are all reported as the same
                    // failure; only true triggers refresh.
                    if (it.data?.deletePortInContactsRequest?.success == true) {
                        refresh.value = Event(Unit)
                    } else {
                        error.value = Event(Exception("Failed to delete draft request"))
                    }
                }
        } catch (e: Exception) {
            timber.log.Timber.d(e)

            error.value = Event(e)
        }
    }

    fun updateProvisionedNumberSettings(
        updateProvisionedNumberSettingsUseCase: UpdateProvisionedNumberSettingsInteractor,
        buildInput: UpdateProvisionedNumberSettingsInputBuilder.() -> Unit
    ) = viewModelScope.launchAndTrackProgress {
        try {
            // Nothing to update until the settings of the current contact have been loaded
            val queryData = provisionedNumberSettings.value?.get(inputContactId) ?: return@launchAndTrackProgress
            // The caller's lambda fills a fresh builder, which is then turned into input using the
            // loaded contact's current value.
            val setting = UpdateProvisionedNumberSettingsInputBuilder()
            buildInput(setting)
            updateProvisionedNumberSettingsUseCase.updateProvisionedNumberSettings(
                setting.toInput(queryData.contact.fragment_contact.value)
            ).collect(ContactUpdateCollector(this@ViewModel, queryData))
        } catch (e: Exception) {
            timber.log.Timber.d(e)

            error.value = Event(e)
        }
    }

    fun fetchPhoneConfiguration(
        fetchData: ProvisionedNumberSettingsUseCase,
        input: ProvisionedNumberSettingsScreenQuery
    ) = viewModelScope.launchAndTrackProgress {
        try {
            fetchData.execute(input).collect {
                it.data?.let { queryData ->
                    val id = queryData.contact.fragment_contact.id
                    // A copy is assigned back rather than mutating the current map; with a and b
                    // loaded, refetching b yields a new map that keeps a and replaces b.
                    val contactSettingsMap = provisionedNumberSettings.value?.toMutableMap()
                    if (contactSettingsMap == null) {
                        provisionedNumberSettings.value = mapOf(Pair(id, queryData))
                    } else {
                        // Removing first moves id to the end of the copy's insertion order,
                        // because putting an existing key would keep its old position.
                        contactSettingsMap.remove(id)
                        contactSettingsMap[id] = queryData
                        provisionedNumberSettings.value = contactSettingsMap
                    }
                }
            }
        } catch (e: Exception) {
            timber.log.Timber.d(e)

            error.value = Event(e)
        }
    }
}

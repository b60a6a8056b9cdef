/*
 * Holds the organizations shown on the care screen and any fetch error.
 * fetchConnectedOrganizations collects every response from the interactor and publishes the
 * patient account's organizations. A response without data, without a patient account or with null
 * organizations keeps the previous value. Any exception is logged and wrapped in an Event on
 * error.
 */
package com.zalrelin.messenger.getcare

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList
import com.zalrelin.messenger.domain.interactor.GetCareInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@Keep
class ViewModel(
    private val savedState: SavedStateHandle
) : androidx.lifecycle.ViewModel() {

    val organizations = MutableLiveData<List<OrganizationsList.Organization>>()

    val error = MutableLiveData<Event<Exception>>()

    /**
     * The launch runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and it
     * runs on the main dispatcher, which allows direct value assignment.
     */
    fun fetchConnectedOrganizations(getCare: GetCareInteractor): Job = viewModelScope.launch {
        try {
            getCare.execute().collect { response ->
                response.data?.let {
                    it.me.organizationsList.account.onPatientAccount?.let {
                    it.organizations?.let {
                        organizations.value = it
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }
}

/*
 * Runs phone-number provisioning in a progress-tracked coroutine and publishes the outcome as
 * one-shot events: a successful response refreshes the session and endpoints, then posts the new
 * number with the organization's contacts. Exceptions go to error instead.
 */
package com.zalrelin.messenger.provisionNumber

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberInput
import com.zalrelin.messenger.domain.interactor.ProvisionPhoneNumber
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import timber.log.Timber

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {
    val error = MutableLiveData<Event<Exception>>()

    val provisionNumberData = MutableLiveData<Event<ProvisionNumberData>>()

    data class ProvisionNumberData(val newNumber: String?, val orgNumbers: List<ContactLight>)


    /**
     * Returns the launched Job so the caller can cancel or join it.
     */
    fun provisionPhoneNumber(provisionPhoneNumber: ProvisionPhoneNumber, input: ProvisionPhoneNumberInput): Job = viewModelScope.launchAndTrackProgress {
        try {
            provisionPhoneNumber(input).collect { dataAsync ->
                val response = dataAsync.data?.provisionPhoneNumber
                // Missing data, a null flag and false are all treated as failure, so such
                // emissions publish nothing.
                if (response?.success != true) return@collect

                // Refresh the session and endpoints concurrently before publishing the new number
                listOf(
                    launch { SessionUtils.updateMeSilent() },
                    launch { EndpointUtils.refreshEndpointsSilent() }
                ).joinAll()

                val newNumber = response.phoneNumber
                // A missing organization or contact list yields an empty list rather than null.
                val contacts = response.organization?.contacts?.map { it.contactLight } ?: emptyList()
                // Set only after both refresh jobs have completed.
                provisionNumberData.value = Event(ProvisionNumberData(newNumber, contacts))
            }
        } catch(e: Exception) {
            Timber.d(e)
            // Exceptions thrown while collecting are logged at debug level, then delivered once.
            error.value = Event(e)
        }
    }
}

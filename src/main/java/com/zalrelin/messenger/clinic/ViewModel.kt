/*
 * Refreshes the signed-in organization and the endpoint list in parallel, then publishes the
 * session's organization through meUpdated when it is a ProviderOrganization.
 */
package com.zalrelin.messenger.clinic

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

@Keep
class ViewModel(
    private val savedState: SavedStateHandle
) : BaseViewModel() {
    val meUpdated = MutableLiveData<ProviderOrganization>()
    val error = MutableLiveData<Event<Exception>>()

    /**
     * Returns the outer job so callers can wait on or cancel it; the session is read only after
     * both child refreshes have finished.
     */
    fun syncMe(): Job = viewModelScope.launch {
        listOf(
            launch { SessionUtils.updateMeSilent() },
            launch { EndpointUtils.refreshEndpointsSilent() }
        )
            .joinAll()

        (Session.getOrganization() as? ProviderOrganization)?.let {
            meUpdated.value = it
        }
    }
}

/*
 * Publishes the endpoints the picker can offer, along with the latest selection handed to
 * `updateChannels`. That selection is sent out once as an event and also merged into
 * `endpointsFlow`, so selected endpoints stay listed even when the available outbound list lacks
 * them.
 */
package com.zalrelin.messenger.channelPicker

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

@Keep
class ViewModel(
    private val savedState: SavedStateHandle
) : BaseViewModel() {

    /**
     * Starts empty so `combine` can emit as soon as `EndpointUtils.endpointsFlow` does. Assigning
     * a list equal to the current one emits nothing.
     */
    private val triggersFlow: MutableStateFlow<List<Endpoint>> = MutableStateFlow(listOf())

    val endpointsFlow: Flow<List<Endpoint>> =
        EndpointUtils.endpointsFlow.combine(triggersFlow) { endpoints, triggerList ->
            endpoints.availableOutboundEndpoints.plus(triggerList).distinctBy { it.calculateKey() }
        }

    private val _updatedChannels = MutableLiveData<Event<List<Endpoint>>>()
    val updatedChannels: LiveData<Event<List<Endpoint>>> get() = _updatedChannels

    fun updateChannels(nowSelected: List<Endpoint> = emptyList()) {
        // Uses `value`, so this must run on the main thread.
        _updatedChannels.value = Event(nowSelected)
        triggersFlow.value = nowSelected
    }
}

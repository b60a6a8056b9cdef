/*
 * Holds the state of a channel picker: which endpoints are offered and which are ticked.
 * setTriggers seeds the offered set and the selection, then publishes that list once. setSelected
 * edits the selection inside screenState by endpoint key. publishNowSelected sends the current
 * selection out through the LiveData returned by getEndpointsResult. endpointsFlow recombines
 * whenever the shared endpoint source, the seeded list or the channel-type filters change.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.utils.Event
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class ChannelPickerViewModel(
        private val savedState: SavedStateHandle
) : BaseViewModel() {

    /**
     * Starts empty, and the filter in endpointsFlow keeps only endpoints whose channelEnum is in
     * this list, so endpointsFlow emits an empty list until setChannelTypeFilters is called.
     */
    private val channelTypeFilters = MutableLiveData<List<ChannelType>>(listOf())

    /**
     * Holds only the list given to setTriggers, not later edits made by setSelected. endpointsFlow
     * therefore keeps offering the initially selected endpoints, even after they are unticked or
     * when they are not among the available outbound ones.
     */
    private val endpointsLive = MutableLiveData<List<Endpoint>>(listOf())

    // The available endpoints with the selected ones, limited to the filtered channel types, one per key
    val endpointsFlow: Flow<List<Endpoint>> = combine(
            EndpointUtils.endpointsFlow,
            endpointsLive.asFlow(),
            channelTypeFilters.asFlow(),
    ) { endpoints, nowSelected, channelTypes ->
        return@combine endpoints
                .availableOutboundEndpoints
                .union(nowSelected)
                .filter { channelTypes.contains(it.channelEnum) }
                .distinctBy { it.calculateKey() }
    }

    data class ScreenState(
            val loading: Boolean = false,
            val initialized: Boolean = false,
            val error: Exception? = null,
            val nowSelected: ImmutableList<Endpoint> = persistentListOf()
    )

    val screenState = MutableStateFlow(ScreenState())

    /**
     * Each publish wraps the list in a new Event. getEndpointsResult hands out this mutable
     * LiveData itself.
     */
    private var endpointsResult = MutableLiveData<Event<List<Endpoint>>>()
    fun getEndpointsResult() = endpointsResult

    fun setChannelTypeFilters(filters: List<ChannelType>) {
        channelTypeFilters.value = filters
    }

    fun errorShown() {
        screenState.update {
            it.copy(
                    error = null,
            )
        }
    }

    /**
     * Seeds the offered list and the selection with the same triggers, marks the screen
     * initialized, and publishes the triggers at once.
     */
    fun setTriggers(triggers: List<Endpoint>) {
        endpointsLive.value = triggers

        screenState.update {
            it.copy(
                    initialized = true,
                    nowSelected = triggers.toImmutableList(),
            )
        }

        endpointsResult.value = Event(triggers)
    }

    fun publishNowSelected() {
        endpointsResult.value = Event(screenState.value.nowSelected)
    }

    /**
     * Endpoints are matched by calculateKey, not by equality, so two objects with the same key
     * count as one. Ticking a key that is already present changes nothing. A newly ticked endpoint
     * is appended, so the selection keeps its order.
     */
    fun setSelected(endpoint: Endpoint, selected: Boolean) {
        val key = endpoint.calculateKey()

        screenState.update {
            val nowSelected = it.nowSelected.toMutableList()

            if (!selected) {
                // Only the first match is removed; add never inserts a duplicate key, so there is
                // at most one.
                val index = nowSelected.indexOfFirst { it.calculateKey() == key }
                if (index >= 0) {
                    nowSelected.removeAt(index)
                }
            } else {
                if (nowSelected.none { it.calculateKey() == key }) {
                    nowSelected.add(endpoint)
                }
            }

            it.copy(
                    nowSelected = nowSelected.toImmutableList(),
            )
        }
    }

}

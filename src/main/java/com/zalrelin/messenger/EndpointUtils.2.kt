package com.zalrelin.messenger

import androidx.lifecycle.MutableLiveData
import b9.e_2
import com.zalrelin.messenger.communication.network.responses.AppEntryPoints
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.interactor.EndpointsInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

object EndpointUtils {
    private val endpointsInteractor: EndpointsInteractor =
        lj.b_2.b(MessengerApplication.getInstance(), AppEntryPoints::class.java).endpointsQuery

    /**
     * Starts out empty, with both lists empty, until a fetch succeeds.
     */
    var currentEndpoints = Endpoints()

    val endpointsFlow: Flow<Endpoints> = channelFlow<Endpoints> {
        fetchEndpointsFlow(false)
            // only this error type is propagated, any other failure ends the flow quietly
            .catch { if (it is e_2) throw it }
            .collect { send(it) }
    }.onStart { emit(currentEndpoints) }

    private val safeEndpointsFlow = endpointsFlow.catch { timber.log.Timber.d(it) }

    val endpointsRefreshResult = MutableLiveData<Event<Unit>>()

    private fun hasEndpointOfType(channelType: ChannelType): Boolean {
        val inAvailable =
            currentEndpoints.availableOutboundEndpoints.any { it.channelEnum == channelType }
        val inDefault =
            currentEndpoints.defaultOutboundEndpoints.any { it.channelEnum == channelType }
        return inAvailable || inDefault
    }

    /**
     * Each fetch result becomes its own flow of snapshots; flattenConcat drains them one after
     * another, in order.
     */
    private fun fetchEndpointsFlow(priority: Boolean = false): Flow<Endpoints> {
        return endpointsInteractor.fetchEndpoints(priority)
            .map { it.endpointsResponseFlow() }
            .flattenConcat()
    }

    private suspend fun collectEndpointsQuery() {
        // Each emission replaces the cache, so a partial failure leaves whatever was last
        // received.
        return fetchEndpointsFlow(false).collect { currentEndpoints = it }
    }

    suspend fun awaitEndpoints(forceRefresh: Boolean): Endpoints {
        // Without a forced refresh this returns the cached snapshot as is, which is the empty
        // Endpoints() until a fetch has completed.
        if (!forceRefresh) return currentEndpoints
        refreshEndpointsSilent()
        return currentEndpoints
    }

    suspend fun awaitHaveEndpointsOfType(channelType: ChannelType): Boolean {
        // Checks the cached snapshot first, so a refresh is only attempted when neither the
        // available nor the default list holds the channel type.
        if (hasEndpointOfType(channelType)) {
            return true
        }

        // if we don't have endpoints with the channel type, try again to refresh endpoints, and then re-check
        refreshEndpointsSilent()
        return hasEndpointOfType(channelType)
    }

    suspend fun endpointsWithMembers(): Endpoints {
        try {
            // Fetches with priority true; every emitted snapshot overwrites currentEndpoints, so
            // the last emission before completion or failure is what gets returned.
            fetchEndpointsFlow(true).collect { currentEndpoints = it }
        } catch (e: Exception) {
            timber.log.Timber.d(e)
        }

        return currentEndpoints
    }

    suspend fun refreshEndpointsSilent() {
        try {
            collectEndpointsQuery()
        } catch (e: Exception) {
            timber.log.Timber.d(e)
        }
    }

    data class Endpoints(
        val defaultOutboundEndpoints: List<Endpoint> = ArrayList(),
        val availableOutboundEndpoints: List<Endpoint> = ArrayList()
    ) {
        private val appFilter: (Endpoint) -> Boolean = { it.channelEnum == ChannelType.APP }
        private val smsFilter: (Endpoint) -> Boolean = { it.channelEnum == ChannelType.SMS }
        private val faxFilter: (Endpoint) -> Boolean = { it.channelEnum == ChannelType.FAX }
        private val voiceFilter: (Endpoint) -> Boolean = { it.channelEnum == ChannelType.VOICE }

        val voiceEndpointCount: Int
            get() = availableOutboundEndpoints.count { voiceFilter.invoke(it) }
    }
}

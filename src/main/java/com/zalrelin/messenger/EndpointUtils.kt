/*
 * Keeps a shared snapshot of the user's outbound endpoints and refreshes it from the endpoints
 * GraphQL query. Each fetch goes through fetchEndpointsFlow, which maps every Apollo response with
 * EndpointsFlow. That mapping writes currentEndpoints and fires endpointsRefreshResult itself, so
 * merely collecting a fetch updates the snapshot and notifies observers. The suspend helpers log
 * fetch failures and return the last snapshot. endpointsFlow emits the snapshot and then fresh
 * results. Until a fetch succeeds, the snapshot holds two empty lists.
 */
package com.zalrelin.messenger

import dagger.hilt.android.EntryPointAccessors
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.conversation.toEndpointWithOwner
import com.zalrelin.messenger.domain.apollo.EndpointsQuery
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.error.GraphQlErrorsException
import com.zalrelin.messenger.communication.network.responses.AppEntryPoints
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.interactor.EndpointsInteractor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.CancellationException

object EndpointUtils {
    private val endpointsInteractor: EndpointsInteractor =
        EntryPointAccessors.fromApplication(MessengerApplication.getInstance(), AppEntryPoints::class.java).endpointsQuery

    /**
     * Replaced by each successful mapping. Readers get whatever was stored last.
     */
    var currentEndpoints = Endpoints()

    /**
     * Emits the current snapshot first, then each fetched Endpoints. A GraphQlErrorsException
     * reaches the collector, while any other error just completes the flow after what was already
     * sent.
     */
    val endpointsFlow: Flow<Endpoints> = channelFlow<Endpoints> {
        fetchEndpointsFlow(false)
            // only this error type is propagated, any other failure ends the flow quietly
            .catch { if (it is GraphQlErrorsException) throw it }
            .collect { send(it) }
    }.onStart { emit(currentEndpoints) }

    /**
     * Also swallows GraphQlErrorsException, logging it and completing.
     */
    private val safeEndpointsFlow = endpointsFlow.catch { timber.log.Timber.d(it) }

    /**
     * Fires once per successful mapping in EndpointsMapCollector.
     */
    val endpointsRefreshResult = MutableLiveData<Event<Unit>>()

    /**
     * A live data of the caller's own that passes on each refresh of the endpoints while it is
     * observed; setting its value (to compute mappings at once) reaches no other screen.
     */
    fun createEndpointsUpdated(): MediatorLiveData<Event<Unit>> =
        MediatorLiveData<Event<Unit>>().apply { addSource(endpointsRefreshResult) { value = it } }

    /**
     * True when the channel type appears in either the available or the default endpoints of the
     * snapshot.
     */
    private fun hasEndpointOfType(channelType: ChannelType): Boolean {
        val inAvailable =
            currentEndpoints.availableOutboundEndpoints.any { it.channelEnum == channelType }
        val inDefault =
            currentEndpoints.defaultOutboundEndpoints.any { it.channelEnum == channelType }
        return inAvailable || inDefault
    }

    /**
     * flattenConcat drains each response's inner flow before the next one, so responses keep their
     * order. Null mappings are dropped.
     */
    private fun fetchEndpointsFlow(priority: Boolean = false): Flow<Endpoints> {
        return endpointsInteractor.fetchEndpoints(priority)
            .map { it.endpointsResponseFlow() }
            .flattenConcat()
    }

    private suspend fun collectEndpointsQuery() {
        return fetchEndpointsFlow(false).collect { currentEndpoints = it }
    }

    /**
     * With forceRefresh false, no fetch happens. With true, a failed refresh is only logged, so
     * the returned snapshot may be the older one.
     */
    suspend fun awaitEndpoints(forceRefresh: Boolean): Endpoints {
        if (!forceRefresh) return currentEndpoints
        refreshEndpointsSilent()
        return currentEndpoints
    }

    /**
     * Refreshes at most once. A cached hit returns true at once; otherwise the check is repeated
     * against whatever the refresh left behind.
     */
    suspend fun awaitHaveEndpointsOfType(channelType: ChannelType): Boolean {
        if (hasEndpointOfType(channelType)) {
            return true
        }

        // if we don't have endpoints with the channel type, try again to refresh endpoints, and then re-check
        refreshEndpointsSilent()
        return hasEndpointOfType(channelType)
    }

    /**
     * Like refreshEndpointsSilent, but fetches with priority true. After a failure it returns the
     * previous snapshot.
     */
    suspend fun endpointsWithMembers(): Endpoints {
        try {
            fetchEndpointsFlow(true).collect { currentEndpoints = it }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            timber.log.Timber.d(e)
        }

        return currentEndpoints
    }

    suspend fun refreshEndpointsSilent() {
        try {
            collectEndpointsQuery()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            timber.log.Timber.d(e)
        }
    }

    /**
     * The filter lambdas are body properties, so equals and hashCode compare only the two lists.
     */
    data class Endpoints(
        val defaultOutboundEndpoints: List<Endpoint> = ArrayList(),
        val availableOutboundEndpoints: List<Endpoint> = ArrayList()
    ) {
        private val appFilter: (Endpoint) -> Boolean = { it.channelEnum == ChannelType.APP }
        private val smsFilter: (Endpoint) -> Boolean = { it.channelEnum == ChannelType.SMS }
        private val faxFilter: (Endpoint) -> Boolean = { it.channelEnum == ChannelType.FAX }
        private val voiceFilter: (Endpoint) -> Boolean = { it.channelEnum == ChannelType.VOICE }

        /**
         * Counts VOICE entries in the available list only. For example, available [VOICE, SMS,
         * VOICE] gives 2, whatever the defaults hold.
         */
        val voiceEndpointCount: Int
            get() = availableOutboundEndpoints.count { voiceFilter.invoke(it) }
    }

    /**
     * This response's Endpoints, by the same mapping as EndpointsFlow; a response it maps to
     * null gives none.
     */
    private fun ApolloResponse<EndpointsQuery.Data>.endpointsResponseFlow(): Flow<Endpoints> =
        EndpointsFlow(flowOf(this)).filterNotNull()

    /**
     * Drops every value, so collecting with it runs a flow only for the snapshot updates done
     * during mapping.
     */
    object DiscardingCollector : FlowCollector<Endpoints?> {
        override suspend fun emit(value: Endpoints?) = consume(value)

        suspend fun consume(endpoints: Endpoints?) {}
    }

    /**
     * Maps each upstream value to Endpoints or null. Each value must be an ApolloResponse or the
     * cast throws, and every successful mapping updates the shared state.
     */
    class EndpointsFlow(private val upstream: Flow<*>) : Flow<Endpoints?> {
        class EndpointsMapCollector(private val downstream: FlowCollector<Endpoints?>) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // A response with null data maps to null.
                val body = (value as ApolloResponse<*>).data as EndpointsQuery.Data?
                val endpoints =
                    if (body != null) {
                        // Providers need the first organization to be a provider organization.
                        // Defaults come from its provider view and available endpoints from the
                        // organization itself; otherwise the result is null.
                        if (Session.isProvider()) {
                            val organizationEndpoints =
                                body.endpoints.account.onProviderAccount
                                    ?.organizations
                                    ?.firstOrNull()
                                    ?.organizationEndpoints
                            val orgEndpoints = organizationEndpoints?.onProviderOrganization
                            if (organizationEndpoints != null && orgEndpoints != null) {
                                val defaultOutbound = orgEndpoints.defaultOutboundEndpoints.map { it.endpointWithOwner.toEndpointWithOwner() }
                                val availableOutbound = organizationEndpoints.availableOutboundEndpoints.map { it.endpointWithOwner.toEndpointWithOwner() }
                                val endpoints = Endpoints(defaultOutbound, availableOutbound)
                                currentEndpoints = endpoints
                                // Assigning LiveData.value must happen on the main thread, so this
                                // mapping is expected to be collected there.
                                endpointsRefreshResult.value = Event(Unit)
                                endpoints
                            } else {
                                null
                            }
                        } else if (Session.isPatient()) {
                            val allOrganizationEndpoints =
                                body.endpoints.account
                                    .onPatientAccount
                                    ?.organizations
                                    ?.firstOrNull()
                                    ?.organizationEndpoints
                            if (allOrganizationEndpoints != null) {
                                // Patients get no default endpoints; only the first organization's available endpoints are used.
                                val availableOutboundEndpoints =
                                    allOrganizationEndpoints.availableOutboundEndpoints.map {
                                        it.endpointWithOwner.toEndpointWithOwner()
                                    }
                                val endpoints = Endpoints(defaultOutboundEndpoints = mutableListOf(), availableOutboundEndpoints)
                                currentEndpoints = endpoints
                                endpointsRefreshResult.value = Event(Unit)
                                endpoints
                            } else {
                                null
                            }
                        } else {
                            // Sessions that are neither provider nor patient map to null and leave
                            // the snapshot untouched.
                            null
                        }
                    } else {
                        null
                    }
                // Null is passed on as well; endpointsResponseFlow filters it out.
                downstream.emit(endpoints)
            }
        }

        override suspend fun collect(collector: FlowCollector<Endpoints?>) {
            upstream.collect(EndpointsMapCollector(collector))
        }
    }

    /**
     * Discards values exactly like DiscardingCollector.
     */
    object OutboundDiscardingCollector : FlowCollector<Endpoints?> {
        override suspend fun emit(value: Endpoints?) = consume(value)

        suspend fun consume(endpoints: Endpoints?) {}
    }
}

package com.zalrelin.messenger

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.conversation.toEndpointWithOwner
import com.zalrelin.messenger.domain.apollo.EndpointsQuery
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object EndpointUtils {
    /**
     * Collects and ignores each value. Collecting still runs the upstream mapping, which stores
     * the endpoints and fires the refresh event.
     */
    object DiscardingCollector : FlowCollector<Endpoints?> {
        override suspend fun emit(value: Endpoints?) = consume(value)

        suspend fun consume(endpoints: Endpoints?) {}
    }

    /**
     * Maps each upstream response to Endpoints, or to null when nothing can be read.
     */
    class EndpointsFlow(private val upstream: Flow<*>) : Flow<Endpoints?> {
        class EndpointsMapCollector(private val downstream: FlowCollector<Endpoints?>) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Unchecked cast: an upstream value that is not an ApolloResponse throws
                // ClassCastException. A response with null data yields null.
                val body = (value as ApolloResponse<*>).data as EndpointsQuery.Data?
                val endpoints =
                    if (body != null) {
                        // The provider check runs before the patient check. Only the first
                        // organization is used, and both the organization endpoints and its
                        // provider-organization form must be present.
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
                                // The new endpoints are stored before the refresh event fires. A
                                // null result neither stores anything nor fires the event.
                                setEndpoints(endpoints)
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
                                // An empty mutable list is used because patients have no defaults.
                                val endpoints = Endpoints(defaultOutboundEndpoints = mutableListOf(), availableOutboundEndpoints)
                                setEndpoints(endpoints)
                                endpointsRefreshResult.value = Event(Unit)
                                endpoints
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                // Null is also emitted, so downstream receives exactly one value per upstream
                // response.
                downstream.emit(endpoints)
            }
        }

        override suspend fun collect(collector: FlowCollector<Endpoints?>) {
            upstream.collect(EndpointsMapCollector(collector))
        }
    }

    object OutboundDiscardingCollector : FlowCollector<Endpoints?> {
        override suspend fun emit(value: Endpoints?) = consume(value)

        suspend fun consume(endpoints: Endpoints?) {}
    }
}

/*
 * Keeps the data of the latest network response to the provider-preferences update mutation in a
 * shared AtomicReference, which the caller can read after collection; each accepted response
 * replaces the value stored before it.
 */
package com.zalrelin.messenger.clinic.myPreferences

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class ViewModelUpdatePreferencesCollector(private val dataRef: AtomicReference<UpdateProviderPreferencesMutation.Data?>) :
    FlowCollector<ApolloResponse<UpdateProviderPreferencesMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<UpdateProviderPreferencesMutation.Data>) {
        handleUpdatePreferencesResponse(value)
    }
    @Suppress("RedundantSuspendModifier")
    suspend fun handleUpdatePreferencesResponse(
        updatePreferencesResponse: ApolloResponse<UpdateProviderPreferencesMutation.Data>,
    ) {
        // Responses served from the cache are skipped
        if (updatePreferencesResponse.isFromCache) return
        // data can be null, for example when a response carries only errors, and that null
        // overwrites any earlier value.
        dataRef.set(updatePreferencesResponse.data)
    }
}

package com.zalrelin.messenger.clinic.myCallSettings

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the data of each mutation response in [result], skipping responses read from the cache.
 * */
internal class UpdatePreferencesCollector(
    private val result: AtomicReference<UpdateProviderPreferencesMutation.Data?>
) : FlowCollector<ApolloResponse<UpdateProviderPreferencesMutation.Data>> {

    /**
     * Every response goes through handleResult; this class only records data and never updates
     * screen state.
     */
    override suspend fun emit(value: ApolloResponse<UpdateProviderPreferencesMutation.Data>) {
        handleResult(value)
    }

    private fun handleResult(response: ApolloResponse<UpdateProviderPreferencesMutation.Data>) {
        // A response read from the cache leaves result unchanged. Any other response
        // overwrites it, even with null data, so the last response that is not skipped wins.
        if (response.isFromCache) return
        result.set(response.data)
    }
}

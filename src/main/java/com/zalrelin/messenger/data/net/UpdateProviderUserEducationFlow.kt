/*
 * Exposes the update-provider-user-education mutation as a flow of its nullable result by wrapping
 * the upstream response flow, so failed responses surface as exceptions from collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateProviderUserEducationMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collectable flow that emits successful [UpdateProviderUserEducationMutation.UpdateProviderUserEducation] instances.
 */
class UpdateProviderUserEducationFlow(
    private val flow: Flow<ApolloResponse<UpdateProviderUserEducationMutation.Data>>
) : Flow<UpdateProviderUserEducationMutation.UpdateProviderUserEducation?> {
    override suspend fun collect(collector: FlowCollector<UpdateProviderUserEducationMutation.UpdateProviderUserEducation?>) {
        // Exceptions thrown by the wrapping collector propagate out of this call and end the
        // collection.
        flow.collect(UpdateProviderUserEducationCollector(collector))
    }
}

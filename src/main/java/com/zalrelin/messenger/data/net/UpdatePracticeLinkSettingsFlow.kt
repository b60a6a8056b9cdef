/*
 * Each collect hands upstream mutation responses to an UpdatePracticeLinkSettingsMapper wrapped
 * around the downstream collector, so that mapper alone decides what is forwarded or thrown.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdatePracticeLinkSettingsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdatePracticeLinkSettingsFlow(
    private val upstream: Flow<ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>>,
) : Flow<ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>>) {
        upstream.collect(UpdatePracticeLinkSettingsMapper(collector))
    }
}

/*
 * Exposes a raw transcription query response flow as a flow of Setting? values. Each collect call
 * sends items through a new SettingCollector, which does the unwrapping and the error checks.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.TranscribeVoicemailQuery
import com.zalrelin.messenger.domain.apollo.fragment.Setting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingFlow (
    private val upstream: Flow<ApolloResponse<TranscribeVoicemailQuery.Data>>,
) : Flow<Setting?> {
    override suspend fun collect(collector: FlowCollector<Setting?>) {
        upstream.collect(SettingCollector(collector))
    }
}

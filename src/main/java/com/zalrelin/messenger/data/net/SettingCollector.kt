/*
 * Reduces each voicemail-transcription query response to its nested Setting fragment, so the
 * downstream collector receives a Setting? value instead of the raw response. GraphQL errors or
 * absent data throw instead.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.TranscribeVoicemailQuery
import com.zalrelin.messenger.domain.apollo.fragment.Setting
import kotlinx.coroutines.flow.FlowCollector

// Fails on GraphQL errors or missing data, otherwise forwards the transcribed setting.
class SettingCollector (
    private val downstream: FlowCollector<Setting?>,
) : FlowCollector<ApolloResponse<TranscribeVoicemailQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<TranscribeVoicemailQuery.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }

        // Data that is present but has a null setting field emits null and does not fail. Only a
        // response whose data is absent throws.
        value.data?.let { data ->
            downstream.emit(data.setting?.setting)
        } ?: throw DetailedException()
    }
}

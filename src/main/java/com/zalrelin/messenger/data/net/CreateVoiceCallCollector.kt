/*
 * Checks each create-voice-call mutation response and forwards the whole response unchanged when
 * it carries no errors.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateVoiceCallMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class CreateVoiceCallCollector(
    private val collector: FlowCollector<ApolloResponse<CreateVoiceCallMutation.Data>>
) : FlowCollector<ApolloResponse<CreateVoiceCallMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<CreateVoiceCallMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        // A response without data throws a DetailedException that carries no message or code.
        val data: CreateVoiceCallMutation.Data = value.data ?: throw DetailedException()

        data.createVoiceCall?.run {
            // Either field alone marks a failure. For example, a message with a null code throws
            // with code 0.
            if (errorCode != null || errorMessage != null) {
                throw DetailedException(errorMessage, errorCode ?: 0)
            }
        }
        // A null createVoiceCall payload skips the field check and is still forwarded.
        collector.emit(value)
    }
}

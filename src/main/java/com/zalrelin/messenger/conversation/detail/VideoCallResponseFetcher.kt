/*
 * Wraps a Retrofit video-call creation request as a suspend function that takes a coroutine scope
 * and returns the raw response.
 */
package com.zalrelin.messenger.conversation.detail

import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.requests.CreateCallInput
import com.zalrelin.messenger.communication.network.responses.CreateCallPayload
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class VideoCallResponseFetcher(private val callInput: CreateCallInput) :
    suspend (CoroutineScope) -> Response<CreateCallPayload> {
    /**
     * execute() blocks the current thread until the response arrives, returns non-2xx responses
     * rather than throwing, and throws on network failure.
     */
    override suspend fun invoke(scope: CoroutineScope): Response<CreateCallPayload> =
        Api.getService().createVideoCall(callInput).execute()
}

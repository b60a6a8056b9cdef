/*
 * Wraps one create-video-call request as a suspending function object, so a caller can run it
 * within a CoroutineScope and get back the raw Retrofit response.
 */
package com.zalrelin.messenger.contacts.detail

import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.requests.CreateCallInput
import com.zalrelin.messenger.communication.network.responses.CreateCallPayload
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class CreateVideoCall(
    private val callInput: CreateCallInput,
) : suspend (CoroutineScope) -> Response<CreateCallPayload> {

    /**
     * The scope goes unused, and execute() is Retrofit's blocking call, so it runs on the caller's
     * dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope): Response<CreateCallPayload> =
        Api.getService().createVideoCall(callInput).execute()
}

/*
 * Sends one create-video-call request with the input given at construction.
 */
package com.zalrelin.messenger.conversation.provider

import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.requests.CreateCallInput
import com.zalrelin.messenger.communication.network.responses.CreateCallPayload
import retrofit2.Response

class CreateVideoCallFetcher(private val callInput: CreateCallInput) {

    fun fetch(): Response<CreateCallPayload> {
        // execute() blocks the calling thread, so call this off the main thread; HTTP errors come
        // back as an unsuccessful Response, and network failures throw IOException.
        return Api.getService().createVideoCall(callInput).execute()
    }
}

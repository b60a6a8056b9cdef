/*
 * Wraps a Retrofit create-video-call request as a suspend function of CoroutineScope, so it can be
 * passed wherever such a block is expected.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.requests.CreateCallInput
import com.zalrelin.messenger.communication.network.responses.CreateCallPayload

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

internal class PortInRequestDraftCollector(
  private val callInput: CreateCallInput,
) : suspend (CoroutineScope) -> Response<CreateCallPayload> {
  // Executes the create-call request synchronously.
  override suspend fun invoke(scope: CoroutineScope): Response<CreateCallPayload> {
    // Non-2xx statuses come back as a Response with isSuccessful false, while I/O failures throw
    // from execute().
    return Api.getService().createVideoCall(callInput).execute()
  }
}

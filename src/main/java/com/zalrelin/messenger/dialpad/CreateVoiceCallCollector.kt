/*
 * Turns each create-voice-call response into a one-shot event and a screen-state change on the
 * dialpad ViewModel. When the response carries a createVoiceCall session, the session is wrapped
 * together with the original args, so consumers know which request it answers. The event and the
 * screen state both receive that same response object.
 */
package com.zalrelin.messenger.dialpad

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateVoiceCallMutation
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CreateVoiceCallCollector(
    val args: ViewModel.CreateVoiceCallArgs,
    val vm: ViewModel
) : FlowCollector<ApolloResponse<CreateVoiceCallMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<CreateVoiceCallMutation.Data>) {
        // A response with no data or no createVoiceCall clears loading, and no event fires.
        value.data?.createVoiceCall?.let { session ->
            ViewModel.CreateVoiceCallResponse(
                args = args,
                call = session
            ).let { res ->
                vm.createVoiceCallRes.value = Event(res)
                // update rebuilds screenState from its current value, so fields set elsewhere are
                // kept, and loading is cleared only after the event has been posted.
                vm.screenState.update {
                    it.copy(
                        loading = false,
                        createVoiceCallResponse = res,
                    )
                }
            }
        } ?: vm.screenState.update { it.copy(loading = false) }
    }
}

/*
 * Applies an update-participants response in two steps: the returned thread detail goes to the
 * view model first, and then the screen state leaves loading and carries a participants-updated
 * message.
 */
package com.zalrelin.messenger.conversation.detail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.UpdateThreadParticipantsMutation
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipantsCollector(private val model: ViewModel) :
    FlowCollector<ApolloResponse<UpdateThreadParticipantsMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateThreadParticipantsMutation.Data>) {
        collectParticipants(value)
    }

    private fun collectParticipants(response: ApolloResponse<UpdateThreadParticipantsMutation.Data>) {
        // Here one returned thread is used without an id check, and a null at any step sends null.
        model.updateThreadDetail(response.data?.updateThreadParticipants?.thread?.threadDetail)
        val state = model.screenState
        // Retry until the new state replaces the one it was built from
        do {
            // compareAndSet fails if another writer changed the state after this read. The loop
            // then rereads and copies again, so the other writer's fields are kept.
            state.value.let { currentState ->
                if (state.compareAndSet(currentState, currentState.copy(
                        loading = false,
                        participantsUpdated = ViewModel.ParticipantsUpdated(R.string.participants_updated)
                    ))) return
            }
        } while (true)
    }
}

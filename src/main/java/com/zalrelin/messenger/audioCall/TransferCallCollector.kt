/*
 * Turns transfer-call mutation responses into a TransferVoipCallResponse in the view model's
 * screen state. A transfer that is not warm publishes only the args and the mutation result. A
 * warm transfer also builds a local CallGroup for the interim group that holds the requesting
 * device, plus sync data for every participant group. Cached responses and responses with no voice
 * call are dropped without touching state.
 */
package com.zalrelin.messenger.audioCall

import android.content.Context
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.TransferVOIPCallMutation
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantGroupType
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.SystemInformation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class TransferCallCollector(
    private val args: AudioCallViewModel.TransferCallArgs,
    private val viewModel: AudioCallViewModel,
    private val context: Context,
) : FlowCollector<ApolloResponse<TransferVOIPCallMutation.Data>> {

    suspend fun handleResponse(response: ApolloResponse<TransferVOIPCallMutation.Data>) {
        // Responses served from the cache are skipped
        if (response.isFromCache) return
        val transferred = response.data?.transferVOIPCall ?: return
        val updatedVoiceCall = transferred.voiceCall?.voiceCall ?: return
        // This SID finds the requesting device's interim group and later becomes the new group's
        // myCallSid.
        val requestingSid = updatedVoiceCall.requestingDeviceTypeCallSID

        // For a transfer that is not warm, the interim group and the sync data are left null.
        if (!args.input.warmTransfer) {
            viewModel.screenState.update {
                it.copy(
                    transferVoipCallRes = AudioCallViewModel.TransferVoipCallResponse(args, transferred, null, null)
                )
            }
            return
        }

        // The first INTERIM group whose participants include the requesting SID wins; if there is
        // none, the exception is thrown out of emit to whoever collects the flow.
        val interimGroup = updatedVoiceCall.participantGroups.firstOrNull { group ->
            val members = group.participants
            val includesRequesting = members.any { it.participant.callSID == requestingSid }
            includesRequesting && group.type == VoiceCallParticipantGroupType.INTERIM
        } ?: throw IllegalArgumentException("Interim group not found")
        val interimGroupParticipants = interimGroup.participants.map { p -> p.participant.toParticipant() }

        // The group gets a new local id, links to its parent through args.parentLocalGroupId, and
        // starts CONNECTING with a CONNECTED session; created seconds become milliseconds, so 12
        // becomes 12000.
        val interimCallGroup = CallGroup(
            backendGroupId = interimGroup.id,
            localGroupId = ContactUtils.newClientId(),
            participants = interimGroupParticipants.toImmutableList(),
            callData = CallData(
                callGroupStatus = CallStatus.CONNECTING,
                groupVisibility = CallVisibility.VISIBLE,
                groupViewMode = ExpansionState.EXPANDED,
                groupSessionState = CallConnectionState.CONNECTED,
                signalStrength = SystemInformation.currentSignalStrength(context)
            ),
            groupType = CallState2.InterimState(
                type = CallDetails.CallIdentity(args.parentLocalGroupId),
            ),
            twilioType = CallCredentials.CallSource,
            direction = CallDirection.OUTGOING,
            createdMillis = interimGroup.created.toLong() * 1000L,
            displayName = interimGroup.displayName,
            subtitle = interimGroup.subtitle,
            internalEndpoint = transferred.voiceCall?.voiceCall?.internalEndpoint?.endpoint?.toEndpoint()?.let {
                EndpointData(it.label, it.displayValue)
            },
            myCallSid = requestingSid,
        )

        // The sync data covers every participant group of the updated call, not only the interim
        // one.
        val syncData = AudioCallViewModel.CallSyncData(
            updatedVoiceCall.toParticipantGroups().toImmutableList(),
            false
        )
        viewModel.screenState.update {
            it.copy(
                transferVoipCallRes = AudioCallViewModel.TransferVoipCallResponse(
                    args,
                    transferred,
                    interimCallGroup,
                    syncData
                )
            )
        }
    }

    override suspend fun emit(value: ApolloResponse<TransferVOIPCallMutation.Data>) =
        handleResponse(value)
}

/*
 * Takes each network reply of the dial-interim mutation and finds the interim participant group
 * that holds this device's leg by its call SID. It builds a fresh local CallGroup for that group:
 * outgoing, connecting and expanded, with its merge target set to the parent group's local id.
 * That group, the request args, the reply's success flag and all of the call's participant groups
 * go into the view model's screen state in one update. A reply with no data or no voice call is
 * dropped without touching state, and a reply with no matching interim group throws instead.
 */
package com.zalrelin.messenger.audioCall

import android.content.Context
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.DialInterimCallMutation
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantGroupType
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.SystemInformation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Publishes the dialled interim call: the interim group holding this device's call leg, under the
 * parent group it was dialled from, with the call's groups to sync and the reply's success flag.
 */
class DialInterimCallCollector(
    private val args: AudioCallViewModel.DialInterimCallArgs,
    private val context: Context,
    private val viewModel: AudioCallViewModel,
) : FlowCollector<ApolloResponse<DialInterimCallMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<DialInterimCallMutation.Data>) {
        // Responses served from the cache are skipped
        if (value.isFromCache) return
        // A null payload or a null voice call ends this reply without publishing anything, so its
        // success flag is lost as well.
        val res = value.data?.dialInterimCall ?: return
        val voiceCall = res.voiceCall?.voiceCall ?: return
        // This SID picks out the interim group below and is stored as myCallSid on the new group.
        val requestingSid = voiceCall.requestingDeviceTypeCallSID

        // The IllegalArgumentException leaves emit and fails the collecting flow before any state
        // has changed.
        val interimGroup = voiceCall.participantGroups.firstOrNull { group ->
            group.type == VoiceCallParticipantGroupType.INTERIM &&
                group.participants.any { it.participant.callSID == requestingSid }
        } ?: throw IllegalArgumentException("Interim group not found")

        // localGroupId is a new client id on every reply, so the same backend group published
        // twice gets two local ids; createdMillis treats created as seconds, e.g. 90 becomes
        // 90000.
        val interimCallGroup = CallGroup(
            backendGroupId = interimGroup.id,
            localGroupId = ContactUtils.newClientId(),
            participants = interimGroup.participants.map { it.participant.toParticipant() }.toImmutableList(),
            callData = CallData(
                callGroupStatus = CallStatus.CONNECTING,
                groupVisibility = CallVisibility.VISIBLE,
                groupViewMode = ExpansionState.EXPANDED,
                groupSessionState = CallConnectionState.CONNECTED,
                signalStrength = SystemInformation.currentSignalStrength(context)
            ),
            groupType = CallState2.InterimState(
                type = CallDetails.MergeTarget(args.parentLocalGroupId),
            ),
            twilioType = CallCredentials.CallSource,
            direction = CallDirection.OUTGOING,
            createdMillis = interimGroup.created.toLong() * 1000L,
            displayName = interimGroup.displayName,
            subtitle = interimGroup.subtitle,
            internalEndpoint = voiceCall.internalEndpoint?.endpoint?.toEndpoint()?.let {
                // Only the endpoint's label and display value are kept, and any null along the
                // chain leaves internalEndpoint null.
                EndpointData(it.label, it.displayValue)
            },
            myCallSid = requestingSid,
        )

        // The update replaces only dialInterimCallResponse and leaves the rest of the screen state
        // as it was.
        viewModel.screenState.update {
            it.copy(
                dialInterimCallResponse = AudioCallViewModel.DialInterimCallResponse(
                    args = args,
                    success = res.success,
                    interimGroup = interimCallGroup,
                    callSyncData = AudioCallViewModel.CallSyncData(voiceCall.toParticipantGroups().toImmutableList(), false)
                )
            )
        }
    }
}

/*
 * Holds an immutable, parcelable snapshot of one call group: its local view state (callData),
 * whether it is a main or interim group, its credentials and the participant data from the
 * backend. The derived properties read the view mode, session state and visibility from callData,
 * and unwrap the details stored in an interim group type. The with-methods return modified copies.
 * withBackendGroup merges a backend snapshot and keeps the existing interim details while the
 * backend still reports INTERIM. withCallData, withLogged and withTwilioCallSid each replace a
 * single field.
 */
package com.zalrelin.messenger.audioCall

import android.os.Parcelable
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantGroupType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallGroup(
    val createdMillis: Long = System.currentTimeMillis(),
    val localGroupId: String,
    val displayName: String,
    val subtitle: String,
    val callData: CallData,
    val groupType: CallState2,
    val twilioType: CallCredentials,
    val participants: ImmutableList<BackendParticipant>,
    val entityId: String? = null,
    val threadId: String? = null,
    val allowAutoUnhold: Boolean = true,
    val myCallSid: String? = null,
    val backendGroupId: String? = null,
    val duplicateEntityInfo: AudioCallViewModel.DuplicateEntityInfo? = null,
    val internalEndpoint: EndpointData? = null,
    val phoneTreeInfo: String? = null,
    val direction: CallDirection,
    val logged: Boolean = false,
) : Parcelable {
    fun withLogged(logged: Boolean): CallGroup =
        copy(logged = logged)
    val isExpanded: Boolean
        get() = callData.groupViewMode == ExpansionState.EXPANDED

    /**
     * The Live variants exclude FINISHED sessions, and the Visible variants exclude HIDDEN groups;
     * both still require the matching view mode.
     */
    val isExpandedLive: Boolean
        get() = isExpanded && callData.groupSessionState != CallConnectionState.FINISHED

    val isExpandedVisible: Boolean
        get() = isExpanded && callData.groupVisibility != CallVisibility.HIDDEN

    val hasActiveGroupType: Boolean
        get() = groupType is CallState2.InterimState

    val isMinimized: Boolean
        get() = callData.groupViewMode == ExpansionState.MINIMIZED

    val isMinimizedLive: Boolean
        get() = isMinimized && callData.groupSessionState != CallConnectionState.FINISHED

    val isMinimizedVisible: Boolean
        get() = isMinimized && callData.groupVisibility != CallVisibility.HIDDEN

    /**
     * True only for an interim group whose details are a CallIdentity, the same case in which
     * secondaryState is non-null.
     */
    val hasPhoneTreeState: Boolean
        get() = (groupType as? CallState2.InterimState)?.type is CallDetails.CallIdentity

    val isTwilioBacked: Boolean
        get() = twilioType is CallCredentials.TwilioName ||
                twilioType is CallCredentials.TwilioSid

    /**
     * Any credential type other than TwilioName or TwilioSid makes this false, even while the
     * session is still running.
     */
    val isLiveCall: Boolean
        get() =
            isTwilioBacked && callData.groupSessionState != CallConnectionState.FINISHED

    /**
     * This returns a parent local group id, not the Twilio SID; twilioSid reads the credentials.
     */
    val callSid: String?
        get() {
            // The merge target's parent wins; the transfer's parent is the fallback. Both are null
            // when the group is not interim.
            return primaryState?.parentLocalGroupId ?: secondaryState?.parentLocalGroupId
        }

    val primaryState: CallDetails.MergeTarget?
        get() {
            return (groupType as? CallState2.InterimState)?.type as? CallDetails.MergeTarget
        }

    val secondaryState: CallDetails.CallIdentity?
        get() {
            return (groupType as? CallState2.InterimState)?.type as? CallDetails.CallIdentity
        }

    val groupState: CallDetails?
        get() {
            // Null for non-interim groups; an interim group with no details yet yields EmptyState2
            // rather than null.
            return (groupType as? CallState2.InterimState)?.type
        }

    /**
     * threadId keeps its current value when the backend's is null. myCallSid, duplicateEntityInfo,
     * internalEndpoint and phoneTreeInfo are replaced outright, including with null. localGroupId,
     * callData, twilioType, entityId, allowAutoUnhold, direction and logged are carried over
     * unchanged.
     */
    fun withBackendGroup(backendGroup: AudioCallViewModel.Group): CallGroup {
        return copy(
            createdMillis = backendGroup.createdMillis,
            displayName = backendGroup.groupDisplayName,
            subtitle = backendGroup.groupSubtitle,
            groupType = resolveGroupType(
                backendGroup.participantGroupType,
                currentState = groupType
            ),
            participants = backendGroup.participants.toImmutableList(),
            threadId = backendGroup.threadId ?: threadId,
            myCallSid = backendGroup.myCallSid,
            backendGroupId = backendGroup.groupId,
            duplicateEntityInfo = backendGroup.duplicateEntityInfo,
            internalEndpoint = backendGroup.internalEndpoint?.let {
                // Only the label and displayValue are copied into the local EndpointData.
                EndpointData(
                    label = it.label,
                    displayValue = it.displayValue
                )
            },
            phoneTreeInfo = backendGroup.phoneTreeInfo
        )
    }

    fun withCallData(callData: CallData): CallGroup {
        return copy(callData = callData)
    }

    // Only SID-based credentials carry a call SID; other groups are returned unchanged
    fun withTwilioCallSid(twilioCallSid: String): CallGroup {
        return if (twilioType is CallCredentials.TwilioSid) {
            copy(twilioType = twilioType.copy(twilioCallSid = twilioCallSid))
        } else {
            this
        }
    }

    /**
     * An empty string means no SID: both SID credentials with a null SID and non-Twilio
     * credentials yield "".
     */
    val twilioSid: String
        get() {
            return when (twilioType) {
                is CallCredentials.TwilioSid -> twilioType.twilioCallSid ?: ""
                is CallCredentials.TwilioName -> twilioType.twilioCallSid
                else -> ""
            }
        }

    private fun resolveGroupType(
        type: VoiceCallParticipantGroupType,
        currentState: CallState2
    ) = when (type) {
        // MAIN discards any interim details held in currentState.
        VoiceCallParticipantGroupType.MAIN ->
            CallState2.MainState

        // Example: an InterimState(MergeTarget) stays InterimState(MergeTarget) while the backend
        // keeps reporting INTERIM. A group in MainState that turns INTERIM gets
        // InterimState(EmptyState2).
        VoiceCallParticipantGroupType.INTERIM ->
            CallState2.InterimState(
                (currentState as? CallState2.InterimState)?.type
                    ?: CallDetails.EmptyState2
            )

        else -> CallState2.UnknownState
    }
}

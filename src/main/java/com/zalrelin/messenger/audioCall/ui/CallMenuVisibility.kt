/*
 * Decides, for each call action button, whether it shows as visible and whether it is enabled,
 * from the call groups, the current group, its call data and the bottom sheet. A group counts as
 * live when it has an active group type and its session is not FINISHED. The live-group values are
 * computed once at construction, so a new instance is needed whenever the groups change.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.material.ModalBottomSheetState
import app.call.keypad.BottomSheet
import com.zalrelin.messenger.audioCall.CallConnectionState
import com.zalrelin.messenger.audioCall.CallData
import com.zalrelin.messenger.audioCall.CallDetails
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.audioCall.CallState2
import kotlinx.collections.immutable.ImmutableList

internal class CallMenuVisibility(
    private val callGroups: ImmutableList<CallGroup>,
    private val currentGroup: CallGroup,
    private val callData: CallData,
    private val bottomSheetState: ModalBottomSheetState,
    private val callState: BottomSheet?,
) {
    // True when any group is active and its session has not finished
    private val hasLiveGroup = callGroups.any { it.hasActiveGroupType && it.callData.groupSessionState != CallConnectionState.FINISHED }
    /**
     * Type of the first live group's state, kept only when that state is a
     * CallState2.InterimState; otherwise null.
     */
    private val activeMenuState = (callGroups.find { it.hasActiveGroupType && it.callData.groupSessionState != CallConnectionState.FINISHED }
        ?.groupType as? CallState2.InterimState)?.type

    /**
     * Keypad, Transfer and AddCall are true only while the bottom sheet is visible and shows the
     * matching sheet; MicOff and MergeCalls are always false.
     */
    fun isItemVisible(itemType: CallActionButton): Boolean {
        return when (itemType) {
            is CallActionButton.MicOff -> false
            is CallActionButton.Keypad -> callState is BottomSheet.KeyPad && bottomSheetState.isVisible
            is CallActionButton.Mute -> callData.isMuted
            is CallActionButton.Hold ->
                callData.isOnHold || callData.groupSessionState == CallConnectionState.HOLD
            is CallActionButton.Transfer ->
                (callState is BottomSheet.TransferTypeSelection
                    || callState is BottomSheet.TransferKeypad) && bottomSheetState.isVisible
            is CallActionButton.AddCall -> callState is BottomSheet.AddCallKeypad && bottomSheetState.isVisible
            is CallActionButton.MergeCalls -> false
        }
    }

    /**
     * Transfer is enabled either with no live group and a Twilio-backed current group, or with a
     * live group in CallMenuStateActive; AddCall needs the first case, MergeCalls the second.
     */
    fun isItemEnabled(itemType: CallActionButton): Boolean {
        return when (itemType) {
            is CallActionButton.MicOff -> true
            is CallActionButton.Keypad -> true
            is CallActionButton.Mute -> true
            is CallActionButton.Hold -> true
            is CallActionButton.Transfer ->
                !hasLiveGroup && currentGroup.isTwilioBacked
                    || hasLiveGroup && activeMenuState is CallDetails.CallMenuStateActive
            is CallActionButton.AddCall -> !hasLiveGroup && currentGroup.isTwilioBacked
            is CallActionButton.MergeCalls -> hasLiveGroup && activeMenuState is CallDetails.CallMenuStateActive
        }
    }
}

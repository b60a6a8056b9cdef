/*
 * Renders the expanded call's top section by handing this call group and its callbacks to
 * DefaultTopContent. Back presses go through the optional dispatcher owner. Each of the two
 * quality actions first passes a sheet description to onSheet, then launches a coroutine that
 * shows the modal sheet.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.audioCall.CallGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.call.keypad.BottomSheet

internal class SoftphoneExpandedCallContent(
    private val callGroup: CallGroup,
    private val onTransfer: (CallGroup) -> Unit,
    private val onHold: (CallGroup) -> Unit,
    private val backOwner: OnBackPressedDispatcherOwner?,
    private val onSheet: (BottomSheet?) -> Unit,
    private val scope: CoroutineScope,
    private val onNumber: (String) -> Unit,
    private val bottomSheetState: ModalBottomSheetState,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        columnScope.DefaultTopContent(
            null,
            callGroup,
            { backOwner?.onBackPressedDispatcher?.onBackPressed() },
            onTransfer,
            onHold,
            { onSheet(BottomSheet.CallQualityBottomSheet(callGroup.localGroupId) {
                // Without a call SID the sheet's callback returns early, so onNumber is never
                // called.
                val callSid = callGroup.myCallSid ?: return@CallQualityBottomSheet
                onNumber(callSid)
            })
                // show() suspends, so it runs in the captured scope rather than the click
                // callback, after onSheet has already set the sheet content.
                scope.launch { bottomSheetState.show() } },
            { onSheet(BottomSheet.AdvancedCallQualityBottomSheet(callGroup.localGroupId) {
                val callSid = callGroup.myCallSid ?: return@AdvancedCallQualityBottomSheet
                onNumber(callSid)
            })
                scope.launch { bottomSheetState.show() } }
        )
    }
}

package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.call.keypad.SignalBars
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.audioCall.isTerminal

/**
 * The top of a group's expanded call view: minimise (back), hold and transfer the group, and its
 * signal bars, which open the call-quality sheet (a long press opens the advanced one).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ColumnScope.DefaultTopContent(
    modifier: Modifier?,
    callGroup: CallGroup,
    onBack: () -> Unit,
    onTransfer: (CallGroup) -> Unit,
    onHold: (CallGroup) -> Unit,
    onCallQuality: () -> Unit,
    onAdvancedCallQuality: () -> Unit,
) {
    Row((modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.minimize)) }
        TextButton(onClick = { onHold(callGroup) }, enabled = !callGroup.callData.callGroupStatus.isTerminal()) {
            Text(stringResource(if (callGroup.callData.isOnHold) R.string.unhold else R.string.hold))
        }
        // An ended group (a cancelled transfer's call stays shown) has no call left to transfer.
        TextButton(onClick = { onTransfer(callGroup) }, enabled = !callGroup.callData.callGroupStatus.isTerminal()) { Text(stringResource(R.string.transfer)) }
        Spacer(Modifier.weight(1f))
        Box(Modifier.combinedClickable(onClickLabel = stringResource(R.string.call_quality), onLongClick = onAdvancedCallQuality, onClick = onCallQuality)) {
            SignalBars(isDisabled = callGroup.callData.callGroupStatus.isTerminal(), strength = rememberConnectionLevel(callGroup))
        }
    }
}

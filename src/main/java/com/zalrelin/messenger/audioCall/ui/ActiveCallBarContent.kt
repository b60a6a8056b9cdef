/*
 * Draws a full-width call bar: a call icon, a leading label, a weighted spacer and a trailing
 * element. The class implements a composable function type, so an instance can be passed wherever
 * a composable lambda is expected and renders when invoke is called. The constructor's status
 * chooses both the leading label and the trailing element. The timer's terminal flag is read from
 * the call group's own status instead, so the two sources can disagree. Tapping anywhere on the
 * bar runs onClick.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.audioCall.CallStatus
import com.zalrelin.messenger.audioCall.isTerminal
import app.theme.SpruceTextStyleProvider

internal class ActiveCallBarContent(
    private val onClick: () -> Unit,
    private val status: CallStatus,
    private val callGroup: CallGroup,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Keep the bar clear of the status bar and display cutout.
        val insets = WindowInsets.statusBars.union(WindowInsets.displayCutout)
            .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
        // clickable comes before the inset and horizontal padding, so the touch area also covers
        // the padded space beside the status bar and cutout. The row wraps its content height, so
        // the icon's 10dp top and bottom padding largely sets how tall the bar is.
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .windowInsetsPadding(insets)
                .padding(horizontal = 14.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painterResource(R.drawable.ic_call_pip),
                "call icon",
                Modifier.padding(top = 10.dp, end = 6.dp, bottom = 10.dp),
                Color.White,
            )
            // Leading label: ongoing calls invite the user back, finished ones show their status.
            when (status) {
                // Calls still in progress, and UNKNOWN, show the tap-to-return prompt. The
                // remaining statuses fall to the next branch.
                CallStatus.ACTIVE,
                CallStatus.ON_HOLD,
                CallStatus.RINGING,
                CallStatus.CONNECTING,
                CallStatus.RECONNECTING,
                CallStatus.UNKNOWN,
                -> {
                    Text(
                        stringResource(R.string.tap_to_return_to_call),
                        Modifier,
                        style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = Color.White),
                    )
                }

                CallStatus.FAILED,
                CallStatus.TRANSFERRED,
                CallStatus.TRANSFER_FAILED,
                CallStatus.TRANSFER_CANCELED,
                CallStatus.MERGED,
                CallStatus.MERGE_FAILED,
                CallStatus.MERGE_CANCELED,
                CallStatus.CALL_ENDED,
                -> {
                    // In this branch the label is the status's own string resource. For example, a
                    // MERGE_FAILED call shows that status text instead of the prompt.
                    Text(
                        stringResource(status.status),
                        Modifier,
                        style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = Color.White),
                    )
                }
            }
            // The weighted spacer takes all the width the other children leave. That pushes the
            // trailing element to the far end and leaves Arrangement.Center no free space to
            // centre in.
            Spacer(Modifier.weight(1f))
            // Trailing part: call timer, transient status text or a typing indicator.
            when (status) {
                CallStatus.ACTIVE,
                CallStatus.FAILED,
                CallStatus.TRANSFERRED,
                CallStatus.TRANSFER_FAILED,
                CallStatus.TRANSFER_CANCELED,
                CallStatus.MERGED,
                CallStatus.MERGE_FAILED,
                CallStatus.MERGE_CANCELED,
                CallStatus.CALL_ENDED,
                -> {
                    // ACTIVE and the finished statuses show a timer counted from the group's
                    // creation time. Its last argument comes from callGroup's status, not from the
                    // status this bar was built with.
                    Timer(
                        Modifier,
                        callGroup.createdMillis,
                        callGroup.callData.callGroupStatus.isTerminal(),
                    )
                }

                // States still waiting on the connection or on hold show their status text here,
                // beside the tap-to-return prompt on the left.
                CallStatus.ON_HOLD,
                CallStatus.RINGING,
                CallStatus.CONNECTING,
                CallStatus.RECONNECTING,
                -> {
                    Text(
                        stringResource(status.status),
                        Modifier,
                        style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = Color.White),
                    )
                }

                // UNKNOWN has no status text in the trailing slot, so DotsTyping fills it instead.
                CallStatus.UNKNOWN -> {
                    DotsTyping()
                }
            }
        }
    }
}

/*
 * Renders a small call window: a background call icon above a 35dp coloured strip. Both the
 * strip's colour and its content follow callGroup.callData.callGroupStatus, which is read
 * separately for each. A null call group gets the inactive colour and DotsTyping, the same result
 * as the UNKNOWN status. Like the call bar, the class implements a composable function type and
 * renders when invoked.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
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
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal class SoftphonePIPContent(
    private val callGroup: CallGroup?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The weight lets the icon take the height the strip leaves. Color.Unspecified leaves
            // the drawable's own colours untinted.
            Icon(
                painterResource(R.drawable.ic_audio_pip_background),
                "background",
                Modifier.weight(1f).size(44.dp),
                Color.Unspecified,
            )
            // Status strip colour follows the call state and, while connected, the connection level.
            val color = if (callGroup == null) {
                SpruceColorProvider.colors.inactive
            } else {
                when (callGroup.callData.callGroupStatus) {
                    CallStatus.RINGING,
                    CallStatus.CONNECTING,
                    CallStatus.RECONNECTING,
                    CallStatus.ACTIVE,
                    -> {
                        // Connected or connecting calls are coloured by connection level. A level
                        // of 2 or lower gives warning, and 3 or higher gives primary. The level is
                        // only remembered while the status stays in this branch.
                        if (rememberConnectionLevel(callGroup) <= 2) {
                            SpruceColorProvider.colors.warning
                        } else {
                            SpruceColorProvider.colors.primary
                        }
                    }

                    // Failed calls, transfers and merges use the error colour. Ended, transferred,
                    // merged and cancelled ones use inactive.
                    CallStatus.FAILED,
                    CallStatus.TRANSFER_FAILED,
                    CallStatus.MERGE_FAILED,
                    -> SpruceColorProvider.colors.error

                    CallStatus.CALL_ENDED,
                    CallStatus.TRANSFERRED,
                    CallStatus.TRANSFER_CANCELED,
                    CallStatus.MERGED,
                    CallStatus.MERGE_CANCELED,
                    -> SpruceColorProvider.colors.inactive

                    // Held calls always get the warning colour, without consulting the connection
                    // level.
                    CallStatus.ON_HOLD -> SpruceColorProvider.colors.warning

                    CallStatus.UNKNOWN -> SpruceColorProvider.colors.inactive
                }
            }
            // The strip keeps a fixed 35dp height and centres whichever element the status
            // selects.
            Box(
                modifier = Modifier
                    .height(35.dp)
                    .fillMaxWidth()
                    .background(color),
                contentAlignment = Alignment.Center,
            ) {
                // With no call group there is no status to show, so the dots indicator is drawn in
                // white.
                if (callGroup == null) {
                    DotsTyping(Modifier, Color.White)
                } else {
                    when (callGroup.callData.callGroupStatus) {
                        // Every status except ACTIVE and UNKNOWN shows its own string resource, so
                        // RINGING or ON_HOLD shows text here rather than a timer.
                        CallStatus.RINGING,
                        CallStatus.CONNECTING,
                        CallStatus.RECONNECTING,
                        CallStatus.FAILED,
                        CallStatus.TRANSFER_FAILED,
                        CallStatus.MERGE_FAILED,
                        CallStatus.CALL_ENDED,
                        CallStatus.TRANSFERRED,
                        CallStatus.TRANSFER_CANCELED,
                        CallStatus.MERGED,
                        CallStatus.MERGE_CANCELED,
                        CallStatus.ON_HOLD,
                        -> {
                            Text(
                                stringResource(callGroup.callData.callGroupStatus.status),
                                Modifier,
                                style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = Color.White),
                            )
                        }

                        CallStatus.ACTIVE -> {
                            // Only ACTIVE shows the timer here, counted from the group's creation
                            // time. In the call bar, finished statuses get a timer as well.
                            Timer(
                                Modifier,
                                callGroup.createdMillis,
                                callGroup.callData.callGroupStatus.isTerminal(),
                            )
                        }

                        // UNKNOWN draws the same white dots as the null case.
                        CallStatus.UNKNOWN -> {
                            DotsTyping(Modifier, Color.White)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows a scrollable call-quality panel for one call group. CallQualitySheet looks up the group by
 * localGroupId in the AudioCallViewModel screen state, gets a connection level and a disabled flag
 * for it, and hands both to CallQualitySheetMain. CallQualitySheetMain picks a status line by
 * level. Below level 3 it adds troubleshooting bullets and a help-center link, and otherwise it
 * shows a no-issues message, with a rate button in both cases. SignalBars maps a level to a signal
 * drawable, or to a disabled icon, and computeSignalScore turns a network signal strength and the
 * active quality warnings into a 1–4 score by subtracting a warning penalty from a base.
 */
package app.call.keypad

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import app.theme.SpruceButton as spruceButton
import app.theme.SpruceTheme as spruceTheme
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import com.zalrelin.messenger.audioCall.isTerminal
import com.zalrelin.messenger.audioCall.ui.rememberConnectionLevel
import com.zalrelin.messenger.domain.apollo.type.SignalStrength
import com.zalrelin.messenger.utils.activityViewModel
import com.twilio.voice.Call

/**
 * Recomposes whenever screenState emits a new value. If no group matches localGroupId, the theme
 * lambda returns early and the sheet draws nothing inside the theme.
 */
@Composable
fun CallQualitySheet(
    localGroupId: String,
    onClose: () -> Unit,
    onRateCall: () -> Unit
) {
    spruceTheme {
        val context = LocalContext.current
        val audioCallViewModel: AudioCallViewModel = activityViewModel()

        val screenState by audioCallViewModel.screenState.collectAsState()

        // Find the call group with the given local group id
        val callGroup = screenState.callGroups.find {
            it.localGroupId == localGroupId
        } ?: return@spruceTheme

        val signalScore = rememberConnectionLevel(callGroup)

        // A terminal group status only swaps the signal icon for the disabled one. The status text
        // and the troubleshooting block still follow the connection level.
        val isDisabled = callGroup.callData.callGroupStatus.isTerminal()

        CallQualitySheetMain(
            onClose = onClose,
            connectionLevel = signalScore,
            onRateCall = onRateCall,
            isDisabled = isDisabled
        )
    }
}

/**
 * Stateless layout: all data arrives as parameters, and onClose and onRateCall are passed straight
 * to the close icon and the rate button.
 */
@Composable
private fun CallQualitySheetMain(
    onClose: () -> Unit,
    connectionLevel: Int,
    onRateCall: () -> Unit,
    isDisabled: Boolean
) {
    // Scroll state lets the tallest variant, with five bullets and the help link, stay reachable
    // on short screens.
    val verticalScrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(verticalScrollState)
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = 0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = { onClose() },
                modifier = Modifier.size(56.dp),
                content = {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            )
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.call_quality),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            Row {
                // The connection level is passed positionally as SignalBars' strength argument,
                // after the two named arguments.
                SignalBars(modifier = Modifier, isDisabled = isDisabled, connectionLevel)
                Spacer(modifier = Modifier.width(4.dp))

                // Levels 0 and 1 get the error-coloured bad-connection text and 2 gets the warning
                // text. Any other value falls to the success branch, so level 3 or 4 shows the
                // good-connection text.
                when (connectionLevel) {
                    1, 0 ->
                        Text(
                            modifier = Modifier,
                            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                                color = SpruceColorProvider.colors.error,
                            ),
                            text = stringResource(id = R.string.bad_connection)
                        )

                    2 -> Text(
                        modifier = Modifier,
                        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                            color = SpruceColorProvider.colors.warning,
                        ),
                        text = stringResource(id = R.string.connection_issues_detected)
                    )

                    else -> Text(
                        modifier = Modifier,
                        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                            color = SpruceColorProvider.colors.success,
                        ),
                        text = stringResource(id = R.string.good_connection)
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Uses the same cut as the status text: levels up to 2 get the troubleshooting block,
            // and 3 and above get only the no-issues line.
            if (connectionLevel < 3) {
                Text(
                    text = stringResource(id = R.string.connection_issue_description),
                    modifier = Modifier,
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                        color = SpruceColorProvider.colors.textPrimary
                    )
                )

                Spacer(modifier = Modifier.height(20.dp))

                Text(
                    text = stringResource(id = R.string.troubleshooting_title),
                    modifier = Modifier,
                    style = SpruceTextStyleProvider.textStyle.titleLarge.copy(
                        color = SpruceColorProvider.colors.textPrimary
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))

                val bullets = listOf(
                    stringResource(id = R.string.call_quality_issue_bullet_1),
                    stringResource(id = R.string.call_quality_issue_bullet_2),
                    stringResource(id = R.string.call_quality_issue_bullet_3),
                    stringResource(id = R.string.call_quality_issue_bullet_4),
                    stringResource(id = R.string.call_quality_issue_bullet_5)
                )

                // A spacer goes only between bullets, not after the last one, so the five bullets
                // get four 4.dp gaps.
                bullets.forEachIndexed { index, bullet ->
                    BulletRow(bullet)
                    if (index != bullets.lastIndex) {
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                }
                val context = LocalContext.current
                val uriHandler = SpruceUriHandlerProvider.uriHandler

                // The help text is a prefix, a space, and then a link span. Tapping the span calls
                // the listener given to LinkAnnotation.Url, which casts the clicked annotation
                // back to LinkAnnotation.Url and opens its url through the
                // SpruceUriHandlerProvider handler.
                val helpText = buildAnnotatedString {
                    append(stringResource(id = R.string.for_help_with_troubleshooting))
                    append(" ")
                    withLink(
                        link = LinkAnnotation.Url(
                            url = stringResource(id = R.string.troubleshooting_calls_url),
                            styles = TextLinkStyles(
                                style = SpanStyle(color = SpruceColorProvider.colors.primary)
                            )
                        ) { uriHandler.openUri((it as LinkAnnotation.Url).url) }
                    ) {
                        append(context.getString(R.string.visit_our_help_center))
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                BasicText(
                    text = helpText,
                    modifier = Modifier,
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                        color = SpruceColorProvider.colors.textPrimary
                    )
                )
            } else {
                Text(
                    modifier = Modifier,
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                        color = SpruceColorProvider.colors.textPrimary
                    ),
                    text = stringResource(id = R.string.no_issues_detected)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
            // The rate button is shown at every level and whether or not the call is disabled, and
            // it calls onRateCall directly.
            spruceButton(
                onClick = onRateCall,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 44.dp),
                content = {
                    Text(text = stringResource(id = R.string.rate_call))
                }
            )

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Top alignment keeps the bullet beside the first line when the text wraps. weight(1f) gives the
 * text the width left after the bullet, so long items wrap inside the row.
 */
@Composable
private fun BulletRow(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.padding(end = 8.dp),
            text = "•",
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
    }
}

/**
 * The disabled flag takes priority over strength: a terminal call shows the disabled drawable
 * whatever the level is.
 */
@Composable
fun SignalBars(
    modifier: Modifier = Modifier,
    isDisabled: Boolean,
    strength: Int
) {
    val label = if (isDisabled) {
        R.drawable.ic_signal_disabled
    } else {
        // Strength is clamped to 0..4 before the lookup. For example, -2 clamps to 0 and 7 clamps
        // to 4, and both 0 and 1 use the one-bar icon.
        when (strength.coerceIn(0, 4)) {
            0 -> R.drawable.ic_signal_1
            1 -> R.drawable.ic_signal_1
            2 -> R.drawable.ic_signal_2
            3 -> R.drawable.ic_signal_3
            else -> R.drawable.ic_signal_4
        }
    }

    Image(
        painter = painterResource(id = label),
        contentDescription = "Signal strength: $strength of 4",
        modifier = modifier.size(24.dp),
    )
}

/**
 * Computes a signal strength score (1–4) from the network SignalStrength
 * and the set of active quality warnings.
 *
 * 1 = terrible, 4 = excellent.
 */
fun computeSignalScore(
    signalStrength: SignalStrength,
    activeWarnings: List<Call.CallQualityWarning>,
): Int {
    // The base score comes from the network reading alone. GREAT and GOOD both give 4, as does any
    // value not listed.
    val base = when (signalStrength) {
        SignalStrength.NO_SIGNAL -> 1
        SignalStrength.POOR      -> 2
        SignalStrength.MODERATE  -> 3
        SignalStrength.GREAT,
        SignalStrength.GOOD      -> 4
        else                     -> 4   // UNKNOWN — assume good
    }

    // Packet loss and low MOS weigh more than high latency and jitter
    val warningWeight = activeWarnings.sumOf { warning ->
        when (warning) {
            // Each entry in the list adds its own weight, so the same warning appearing twice
            // counts twice. Warnings not named here add 0.
            Call.CallQualityWarning.WARN_HIGH_PACKET_LOSS,
            Call.CallQualityWarning.WARN_LOW_MOS -> 2
            Call.CallQualityWarning.WARN_HIGH_RTT,
            Call.CallQualityWarning.WARN_HIGH_JITTER -> 1
            else -> 0
        }
    }

    // The summed weight is bucketed so the penalty never exceeds 3. For example, packet loss (2)
    // plus jitter (1) gives weight 3 and penalty 2, and three heavy warnings give weight 6 and
    // penalty 3.
    val penalty = when (warningWeight) {
        0    -> 0
        1    -> 1
        in 2..3 -> 2
        else -> 3
    }

    // Worked cases: MODERATE (3) with low MOS and high RTT gives weight 3, penalty 2 and score 1.
    // NO_SIGNAL (1) with any penalty would drop to 0 or below and is clamped back to 1. GREAT with
    // no warnings stays at 4.
    return (base - penalty).coerceIn(1, 4)
}

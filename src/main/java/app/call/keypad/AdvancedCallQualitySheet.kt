/*
 * Shows a bottom sheet with call-quality details for one call group. AdvancedCallQualitySheet gets
 * the activity-scoped AudioCallViewModel, finds the group whose localGroupId matches, and derives
 * a connection level and a terminal-status flag before handing everything to
 * AdvancedCallQualitySheetMain. The main layout stacks four parts: signal bars with a text
 * verdict, SignalStrengthSlider, the Warnings panel and the Score card. SignalStrengthSlider maps
 * the group's SignalStrength to a position from 1 to 6 and slides an animated triangle marker to
 * it. Warnings lists a fixed set of Twilio CallQualityWarning values, highlights the active ones
 * and sums their weights through countWarnings into a score and a coarse level.
 */
package app.call.keypad

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import com.zalrelin.messenger.audioCall.isTerminal
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.audioCall.ui.rememberConnectionLevel
import com.zalrelin.messenger.composeables.roundedBorder
import com.zalrelin.messenger.domain.apollo.type.SignalStrength
import com.zalrelin.messenger.utils.SystemInformation
import com.zalrelin.messenger.utils.findActivity
import com.twilio.voice.Call
import kotlinx.collections.immutable.ImmutableList
import app.theme.GRAY_200 as OutlineColor
import app.theme.SpruceButton as PrimaryButton

/**
 * Recomposes whenever the view model's screen state emits. If no group carries the given
 * localGroupId, the lambda returns early and the container is shown with no content.
 */
@Composable
fun AdvancedCallQualitySheet(
    localGroupId: String,
    onClose: () -> Unit,
    onRateCall: () -> Unit,
) {
    BottomSheetContainer {
        val context = LocalContext.current

        // Resolves the view model scoped to the hosting activity.
        val owner = findActivity(context) as? ViewModelStoreOwner
            ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
        // viewModel() is called inside CompositionLocalProvider so that it resolves against the
        // activity instead of the nearest owner. The instance is therefore the one other
        // activity-scoped callers get. The provider's content runs inline during composition,
        // which is why the captured var is already set when it is read below.
        var providedViewModel: AudioCallViewModel? = null
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
            providedViewModel = viewModel()
        }
        // Throws if the provider lambda did not assign the view model, so the code below can rely
        // on a non-null instance.
        val viewModel: AudioCallViewModel = providedViewModel
            ?: throw IllegalStateException("${AudioCallViewModel::class.java.name} is null")

        val screenState by viewModel.screenState.collectAsState()
        // find returns the first match, so if localGroupId appears more than once only the
        // earliest group in callGroups is shown.
        val callGroup = screenState.callGroups.find { it.localGroupId == localGroupId } ?: return@BottomSheetContainer

        val connectionSignalLevel = rememberConnectionLevel(callGroup)
        // isTerminal is applied to the group's status, and the result is passed down as
        // showRateButton.
        val showRateButton = callGroup.callData.callGroupStatus.isTerminal()

        AdvancedCallQualitySheetMain(
            onClose = onClose,
            connectionSignalLevel = connectionSignalLevel,
            onRateCall = onRateCall,
            showRateButton = showRateButton,
            callGroup = callGroup,
        )
    }
}

@Composable
private fun AdvancedCallQualitySheetMain(
    onClose: () -> Unit,
    connectionSignalLevel: Int,
    onRateCall: () -> Unit,
    showRateButton: Boolean,
    callGroup: CallGroup,
) {
    // The whole sheet scrolls vertically, so the header, slider, panels and button stay reachable
    // when they are taller than the sheet.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = 0.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 56.dp gives the close icon a square touch target. The icon has no content
            // description, so accessibility services announce no label for it.
            IconButton(
                onClick = { onClose() },
                modifier = Modifier.size(56.dp),
            ) {
                Icon(
                    painter = painterResource(com.zalrelin.messenger.R.drawable.ic_close),
                    contentDescription = null,
                )
            }
            Text(
                text = stringResource(com.zalrelin.messenger.R.string.call_quality),
                modifier = Modifier,
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

        Column (
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            Spacer(modifier = Modifier.height(12.dp))

            Row {
                // SignalBars receives the terminal flag together with the level; both come from
                // the caller above.
                SignalBars(Modifier, showRateButton, connectionSignalLevel)
                Spacer(modifier = Modifier.width(4.dp))
                // Levels 0 and 1 show the error-colored bad-connection text and 2 shows connection
                // issues. Every other value, for example 3 or 4, falls into else and shows the
                // success-colored good-connection text.
                when (connectionSignalLevel) {
                   0, 1 -> Text (
                        text = stringResource(com.zalrelin.messenger.R.string.bad_connection),
                        modifier = Modifier,
                        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.error),
                    )
                   2 -> Text (
                       text = stringResource(com.zalrelin.messenger.R.string.connection_issues_detected),
                       modifier = Modifier,
                       style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                   )
                    else -> Text (
                        text = stringResource(com.zalrelin.messenger.R.string.good_connection),
                        modifier = Modifier,
                        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.success)
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The slider gets the raw SignalStrength enum, not the derived connection level, so
            // the two indicators can disagree.
            SignalStrengthSlider(callGroup.callData.signalStrength)

            Spacer(modifier = Modifier.height(12.dp))

            // IntrinsicSize.Min sizes the row to its children's intrinsic height, and both
            // children use fillMaxHeight, so the Warnings and Score cards come out equally tall.
            // After the 12.dp spacer, the weights split the remaining width 70/30.
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                Warnings(
                    modifier = Modifier.weight(0.7f, fill = true),
                    currentWarnings = callGroup.callData.callWarnings)
                Spacer(modifier = Modifier.width(12.dp))
                Score(
                    modifier = Modifier.weight(0.3f, fill = true),
                    level = connectionSignalLevel)
            }

            Spacer(modifier = Modifier.height(24.dp))

            // The button always invokes onRateCall when tapped; its label is a literal string
            // rather than a resource.
            PrimaryButton(
                onClick = onRateCall,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 44.dp)
            ) {
                Text(text = "Rate call")
            }

            Spacer(modifier = Modifier.height(20.dp))
        }

    }


}

/**
 * Card that shows the numeric level above a signal icon. When isMuted is true, the disabled icon
 * replaces the level-based one while the number is still shown.
 */
@Composable
fun Score(
    modifier: Modifier = Modifier,
    isMuted: Boolean = false,
    level: Int) {
    Column(
        modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(0.dp)
            .roundedBorder(1.dp, SpruceColorProvider.colors.textPrimary, 16.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(
            text = "Score",
            color = SpruceColorProvider.colors.textPrimary,
            style = SpruceTextStyleProvider.textStyle.labelMedium
        )

        // Only the icon choice is clamped to 0..4. For example, level 7 picks ic_signal_4, level
        // -1 becomes 0 and picks ic_signal_1, and the text and content description still show the
        // raw 7 or -1.
        val iconRes =
            if (isMuted) R.drawable.ic_signal_disabled
            else when (level.coerceIn(0, 4)) {
                0, 1 -> R.drawable.ic_signal_1
                2 -> R.drawable.ic_signal_2
                3 -> R.drawable.ic_signal_3
                else -> R.drawable.ic_signal_4
            }
        // This inner column fills what is left of the card after the header, which is bounded by
        // the row's intrinsic height set in the main layout.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 16.dp)
                .background(SpruceColorProvider.colors.surface, RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.size(55.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    level.toString(),
                    modifier = Modifier,
                    color = SpruceColorProvider.colors.textPrimary,
                    style = SpruceTextStyleProvider.textStyle.labelMedium
                )
            }
            Divider()
            // The description reports the unclamped level against a fixed maximum of 4.
            Image(
                painter = painterResource(iconRes),
                contentDescription = "Signal strength: $level of 4",
                modifier = Modifier.size(55.dp),
            )
        }
    }

}

/**
 * Draws a track with six evenly spaced dots and a label under each dot, plus a colored downward
 * triangle that animates to the position for currentStrength. It also shows whether the device is
 * currently on WiFi or mobile data.
 */
@Composable
fun SignalStrengthSlider(
    currentStrength: SignalStrength,
    modifier: Modifier = Modifier,
) {
    // Positions and labels are parallel lists. Index i holds position i + 1, which must match the
    // values strengthToLevel returns.
    val levels = listOf(1, 2, 3, 4, 5, 6)
    val labels = listOf("1\nNo Signal", "2\nPoor", "3\nModerate", "4\nGood", "5\nGreat", "6\nN/A")

    // The spring animates from the previous target to the new one whenever currentStrength
    // changes. The fractional value in between moves the marker smoothly across the dots.
    val animatedLevel by animateFloatAsState(
        targetValue = strengthToLevel(currentStrength).toFloat(),
        animationSpec = spring(stiffness = 200f),
        label = "SignalLevelAnimation"
    )

    val dotColor = SpruceColorProvider.colors.textSecondary
    val lineColor = SpruceColorProvider.colors.textSecondary.copy(alpha = 0.3f)
    val selectedColor = SpruceColorProvider.colors.textPrimary

    Column(
        modifier
            .fillMaxWidth()
            .padding(0.dp)
            .roundedBorder(1.dp, SpruceColorProvider.colors.textPrimary, 16.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        val context = LocalContext.current
        // The flow is remembered so recomposition does not create a new observer. The synchronous
        // isWifiConnected check supplies the first value, so the label is correct before the flow
        // emits.
        val wifiFlow = remember { SystemInformation.observeWifiConnected(context) }
        val isWifi by wifiFlow.collectAsStateWithLifecycle(
            initialValue = SystemInformation.isWifiConnected(context)
        )

        Text(
            text = if (isWifi) "WiFi" else "Mobile Data",
            color = SpruceColorProvider.colors.textPrimary,
            style = SpruceTextStyleProvider.textStyle.labelMedium
        )

        Spacer(modifier = Modifier.height(8.dp))

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The constraints are in pixels, and each label column gets an equal sixth of the
            // width. For example, 600px gives columnWidth 100px.
            val totalWidth = constraints.maxWidth.toFloat()
            val columnWidth = totalWidth / levels.size
            val columnWidthDp = with(LocalDensity.current) { columnWidth.toDp() }

            Column {
                Box {
                    Canvas(modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)) {
                        // This is the spacing between dot centers: the width minus one column,
                        // divided by five gaps. With 600px that is (600 - 100) / 5 = 100px, so the
                        // dots sit at 50, 150 … 550px, the centers of the six label columns below.
                        val colWidth = (totalWidth - columnWidthDp.toPx()) / (levels.size - 1)
                        val centerY = size.height / 2

                        // The track spans the full canvas width at its vertical middle, 12.dp down
                        // the 24.dp canvas. Stroke width and dot radius are in pixels, not dp.
                        drawLine(
                            color = lineColor,
                            start = Offset(0f, centerY),
                            end = Offset(size.width, centerY),
                            strokeWidth = 4f,
                        )
                        levels.forEachIndexed { index, _ ->
                            drawCircle(
                                color = dotColor,
                                radius = 6f, center =
                                    Offset(
                                        index * colWidth + (columnWidthDp / 2).toPx(),
                                        centerY,
                                    ),
                            )
                        }
                    }

                    // The when is exhaustive over SignalStrength without an else, so adding a
                    // constant to the enum fails compilation here until it gets a color. Both
                    // unknown variants use the neutral secondary color.
                    val indicatorColor = when (currentStrength) {
                        SignalStrength.NO_SIGNAL -> SpruceColorProvider.colors.error
                        SignalStrength.POOR -> SpruceColorProvider.colors.warning
                        SignalStrength.MODERATE -> SpruceColorProvider.colors.warning
                        SignalStrength.GOOD -> SpruceColorProvider.colors.success
                        SignalStrength.GREAT -> SpruceColorProvider.colors.success
                        SignalStrength.UNKNOWN__ -> SpruceColorProvider.colors.textSecondary
                        SignalStrength.UNKNOWN -> SpruceColorProvider.colors.textSecondary
                    }

                    // Downward triangle that slides to the animated level.
                    Box(
                        modifier = Modifier
                            .graphicsLayer {
                                // Computed inside graphicsLayer, so animatedLevel is read at layer
                                // time and the marker moves without recomposing the layout.
                                // Position 1 maps to the first dot's center, and subtracting
                                // 12.dp, half the 24.dp box, centers the tip on it. With 600px and
                                // animatedLevel 3, the box is shifted 2 × 100 + 50px minus 12.dp.
                                val colWidth = (totalWidth - columnWidthDp.toPx()) / (levels.size - 1)
                                translationX = (animatedLevel - 1) * (colWidth / 1f) -
                                    12.dp.toPx() + (columnWidthDp / 2).toPx()
                            }
                            .size(24.dp)
                            .background(
                                indicatorColor,
                                GenericShape { size, _ ->
                                    moveTo(size.width / 2f, size.height)
                                    // The path goes from the bottom middle to the top-left and
                                    // top-right corners, which gives a triangle pointing down at
                                    // the track. The border repeats the same path so the outline
                                    // matches the fill exactly.
                                    lineTo(0f, 0f)
                                    lineTo(size.width, 0f)
                                    close()
                                },
                            )
                            .border(
                                3.dp,
                                OutlineColor,
                                GenericShape { size, _ ->
                                    moveTo(size.width / 2f, size.height)
                                    lineTo(0f, 0f)
                                    lineTo(size.width, 0f)
                                    close()
                                },
                            )
                            .align(Alignment.TopStart)
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // SpaceBetween with six columns, each exactly columnWidth wide, fills the row
                    // with no gaps, so each label is centered under its dot. The highlight follows
                    // the target level, not the animated one, so it switches at once while the
                    // marker is still sliding.
                    labels.forEachIndexed { index, label ->
                        Text(
                            text = label,
                            modifier = Modifier.width(columnWidthDp),
                            color = if (strengthToLevel(currentStrength) == index + 1) selectedColor
                            else SpruceColorProvider.colors.textSecondary,
                            textAlign = TextAlign.Center,
                            style = SpruceTextStyleProvider.textStyle.bodySmall
                        )
                    }
                }
            }
        }
    }

}

/**
 * Both unknown variants map to position 6, the "N/A" slot, and the known strengths run from 1 for
 * no signal to 5 for great.
 */
private fun strengthToLevel(strength: SignalStrength): Int = when (strength) {
    SignalStrength.UNKNOWN -> 6
    SignalStrength.GREAT -> 5
    SignalStrength.GOOD -> 4
    SignalStrength.MODERATE -> 3
    SignalStrength.POOR -> 2
    SignalStrength.NO_SIGNAL -> 1
    SignalStrength.UNKNOWN__ -> 6
}

/**
 * Panel listing every tracked call-quality warning in a fixed order. Active warnings are marked
 * and colored as errors, and the header shows the summed score and its derived level.
 */
@Composable
fun Warnings(
    modifier: Modifier = Modifier,
    currentWarnings: ImmutableList<Call.CallQualityWarning>,
) {
    // The row order is fixed here and does not depend on the order or contents of currentWarnings.
    // A warning outside this list would count toward the score but get no row.
    val allWarnings = remember {
        listOf(
            Call.CallQualityWarning.WARN_LOW_MOS,
            Call.CallQualityWarning.WARN_HIGH_PACKET_LOSS,
            Call.CallQualityWarning.WARN_HIGH_JITTER,
            Call.CallQualityWarning.WARN_HIGH_RTT,
            Call.CallQualityWarning.WARN_CONSTANT_AUDIO_IN_LEVEL,
            Call.CallQualityWarning.WARN_CONSTANT_AUDIO_OUTPUT_LEVEL,
        )
    }

    val (score, level) = countWarnings(currentWarnings)

    Column(
        modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(0.dp)
            .roundedBorder(1.dp, SpruceColorProvider.colors.textPrimary, 16.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(
            text = "Warnings (s:$score --> d:$level)",
            color = SpruceColorProvider.colors.textPrimary,
            style = SpruceTextStyleProvider.textStyle.labelMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                allWarnings.forEachIndexed { index, warning ->

                    val isActive = currentWarnings.contains(warning)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Column(modifier = Modifier.weight(0.1f)) {
                            Text(
                                if (isActive) "✓" else ".",
                                color = if (isActive) SpruceColorProvider.colors.error else SpruceColorProvider.colors.textTertiary,
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(fontSize = 10.sp)
                            )
                        }
                        Column(modifier = Modifier.weight(0.8f)) {
                            Text(
                                warning.warningLabel(),
                                color = if (isActive) SpruceColorProvider.colors.error else SpruceColorProvider.colors.textTertiary,
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(fontSize = 12.sp)
                            )
                        }
                        Column(modifier = Modifier.weight(0.1f)) {
                            Text(
                                "${warning.warningLevel()}",
                                color = if (isActive) SpruceColorProvider.colors.error else SpruceColorProvider.colors.textTertiary,
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(fontSize = 10.sp)
                            )
                        }
                    }
                    // Dividers go only between rows, so six rows get five dividers and none
                    // follows the last row.
                    if (index < allWarnings.size - 1) {
                        Divider()
                    }

                }
            }
        }
    }
}

/**
 * Short display labels for each CallQualityWarning. The when is exhaustive, so a new warning
 * constant must be given a label before this compiles.
 */
fun Call.CallQualityWarning.warningLabel(): String = when (this) {
    Call.CallQualityWarning.WARN_HIGH_RTT -> "High RTT"
    Call.CallQualityWarning.WARN_HIGH_JITTER -> "High Jitter"
    Call.CallQualityWarning.WARN_LOW_MOS -> "Low MOS"

    Call.CallQualityWarning.WARN_HIGH_PACKET_LOSS -> "High Packet Loss"
    Call.CallQualityWarning.WARN_CONSTANT_AUDIO_IN_LEVEL -> "Constant Audio In"
    Call.CallQualityWarning.WARN_CONSTANT_AUDIO_OUTPUT_LEVEL -> "Constant Audio Out"
}

/**
 * Per-warning weights summed by countWarnings. MOS and packet loss count 2, RTT and jitter count
 * 1, and the two constant-audio warnings count 0, so they never raise the score.
 */
fun Call.CallQualityWarning.warningLevel(): Int = when (this) {
    Call.CallQualityWarning.WARN_HIGH_RTT -> 1
    Call.CallQualityWarning.WARN_HIGH_JITTER -> 1
    Call.CallQualityWarning.WARN_LOW_MOS -> 2
    Call.CallQualityWarning.WARN_HIGH_PACKET_LOSS -> 2
    Call.CallQualityWarning.WARN_CONSTANT_AUDIO_IN_LEVEL -> 0
    Call.CallQualityWarning.WARN_CONSTANT_AUDIO_OUTPUT_LEVEL -> 0
}

/**
 * Returns the summed weight paired with a level from 0 to 3. An empty list gives (0, 0), and so
 * does a list of only constant-audio warnings. Duplicate entries are each counted.
 */
private fun countWarnings(warnings: ImmutableList<Call.CallQualityWarning>): Pair<Int, Int> {
    var totalScore = 0
    for (w in warnings) {
        val level = w.warningLevel()
        totalScore += level
    }
    // Score 1 gives level 1 and scores 2 and 3 give level 2. For example, LOW_MOS + HIGH_JITTER =
    // 3 gives level 2, and adding HIGH_RTT makes 4, which gives level 3.
    val resolvedLevel = when {
        totalScore == 0 -> 0
        totalScore == 1 -> 1
        totalScore <= 3 -> 2
        else -> 3
    }
    return totalScore to resolvedLevel
}

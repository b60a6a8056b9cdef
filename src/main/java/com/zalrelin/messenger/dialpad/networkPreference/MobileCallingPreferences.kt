/*
 * Renders a settings section where the user chooses between two call routes, softphone and
 * cellular network, shown as radio-style rows under an intro paragraph with a link.
 * MobileCallingPreference keeps only the two expand flags as its own state. Each row's checked
 * value comes from comparing currentSelection with that row's route, and taps are reported through
 * onSelect. The selected route is not stored here, so the caller must pass the new route back in
 * as currentSelection before the radio buttons move. CallingOptionItem lays out one row and its
 * collapsible bullet card, and all styling comes from the Spruce theme providers.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.notificationSettings.ListDivider
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider

/**
 * Displays the mobile calling preference options (softphone and cellular network), each with a short
 * description and an expandable "how it works" section.
 *
 * @param currentSelection currently selected call route
 * @param onSelect callback invoked when the user selects a call route
 */
@Composable
fun ColumnScope.MobileCallingPreference(
    modifier: Modifier = Modifier,
    currentSelection: CallRoute,
    onSelect: (CallRoute) -> Unit = {},
) {
    // Each option has its own flag, so both cards can be open at once. Because the flags use
    // remember rather than rememberSaveable, they reset to collapsed whenever this composable
    // leaves the composition or the activity is recreated.
    var isSoftphoneExpanded by remember { mutableStateOf(false) }
    var isCellularExpanded by remember { mutableStateOf(false) }
    Spacer(Modifier.height(16.dp))
    DescriptionHeader()
    Spacer(Modifier.height(16.dp))
    ListDivider()

    // The softphone row is checked only when currentSelection equals SOFTPHONE. A tap calls
    // onSelect, but the radio changes only after the caller passes SOFTPHONE back in. This row
    // shows the NEW badge and six bullets.
    CallingOptionItem(
        title = stringResource(R.string.softphone),
        showNewBadge = true,
        description = stringResource(R.string.softphone_calling_preference_description),
        checked = currentSelection == CallRoute.SOFTPHONE,
        onClick = { onSelect(CallRoute.SOFTPHONE) },
        howItWorksText = stringResource(R.string.how_softphone_calls_work),
        isExpanded = isSoftphoneExpanded,
        onExpandClick = { isSoftphoneExpanded = !isSoftphoneExpanded },
        bullets = listOf(
            stringResource(R.string.softphone_calling_prefs_bullet_1),
            stringResource(R.string.softphone_calling_prefs_bullet_2),
            stringResource(R.string.softphone_calling_prefs_bullet_3),
            stringResource(R.string.softphone_calling_prefs_bullet_4),
            stringResource(R.string.softphone_calling_prefs_bullet_5),
            stringResource(R.string.softphone_calling_prefs_bullet_6),
        ),
    )

    Divider()

    // The cellular row has no badge and five bullets. If currentSelection is a route other than
    // these two, both radio buttons stay unchecked.
    CallingOptionItem(
        title = stringResource(R.string.cellular_network),
        showNewBadge = false,
        description = stringResource(R.string.cellular_calling_preference_description),
        checked = currentSelection == CallRoute.CELLULAR,
        onClick = { onSelect(CallRoute.CELLULAR) },
        howItWorksText = stringResource(R.string.how_cellular_network_calls_work),
        isExpanded = isCellularExpanded,
        onExpandClick = { isCellularExpanded = !isCellularExpanded },
        bullets = listOf(
            stringResource(R.string.cellular_calling_prefs_bullet_1),
            stringResource(R.string.cellular_calling_prefs_bullet_2),
            stringResource(R.string.cellular_calling_prefs_bullet_3),
            stringResource(R.string.cellular_calling_prefs_bullet_4),
            stringResource(R.string.cellular_calling_prefs_bullet_5),
        ),
    )
    // The closing divider and the 24dp spacer end the section after the last option.
    Divider()
    Spacer(Modifier.height(24.dp))
}

/**
 * The Material Card overload that takes onClick is marked experimental, so this opt-in is needed
 * for the expandable card below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CallingOptionItem(
    title: String,
    showNewBadge: Boolean,
    description: String,
    checked: Boolean,
    onClick: () -> Unit,
    howItWorksText: String,
    isExpanded: Boolean,
    onExpandClick: () -> Unit,
    bullets: List<String>,
) {
    // The whole column is clickable, so a tap on the title or description selects the route. The
    // RadioButton calls the same onClick, so both paths report the same route.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
    ) {
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = title,
                        style = SpruceTextStyleProvider.textStyle.titleLarge.copy(
                            color = SpruceColorProvider.colors.textPrimary,
                        ),
                    )
                    // The 8dp spacer sits inside the condition, so rows without a badge get no
                    // extra gap after the title.
                    if (showNewBadge) {
                        Spacer(Modifier.width(8.dp))
                        NewBadge()
                    }
                }
                Spacer(Modifier.height(4.dp))
                Text(
                    text = description,
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                        color = SpruceColorProvider.colors.textPrimary,
                    ),
                )
            }
            Spacer(Modifier.width(12.dp))
            RadioButton(
                selected = checked,
                onClick = onClick,
            )
        }
        // The card has its own click handler, which takes taps inside it. Tapping "how it works"
        // toggles expansion without also selecting the route through the outer clickable.
        Card(
            onClick = { onExpandClick() },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = SpruceColorProvider.colors.surface,
            elevation = 0.dp,
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = howItWorksText,
                        modifier = Modifier.weight(1f),
                        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                            color = SpruceColorProvider.colors.textPrimary,
                        ),
                    )
                    // The arrow and its content description both follow isExpanded. For example, a
                    // collapsed card shows the down arrow labelled "Expand", and after a tap
                    // onExpandClick flips the caller's flag, so the up arrow and "Collapse"
                    // appear.
                    val arrow = if (isExpanded) {
                        painterResource(R.drawable.list_arrow_up)
                    } else {
                        painterResource(R.drawable.list_arrow_down)
                    }
                    Icon(
                        painter = arrow,
                        contentDescription = if (isExpanded) "Collapse" else "Expand",
                        modifier = Modifier.size(24.dp),
                        tint = SpruceColorProvider.colors.iconTint,
                    )
                }
                // The bullets animate in and out with the flag and render in list order, one
                // BulletRow each. An empty list gives an expanded card with nothing below the
                // header.
                AnimatedVisibility(visible = isExpanded) {
                    Column {
                        bullets.forEach { BulletRow(text = it) }
                    }
                }
            }
        }
    }
}

@Composable
private fun NewBadge() {
    // The badge uses the theme's surface color with a 4dp corner. Its text uses the default Text
    // style rather than a Spruce text style.
    Surface(
        shape = RoundedCornerShape(4.dp),
        color = SpruceColorProvider.colors.surface,
    ) {
        Text(text = "NEW")
    }
}

@Composable
private fun BulletRow(text: String) {
    // With top alignment, the bullet glyph stays level with the first line when long text wraps.
    // The weight(1f) on the text lets it take the remaining width and wrap instead of pushing past
    // the row.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = "•",
            modifier = Modifier.padding(end = 8.dp),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary,
            ),
        )
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary,
            ),
        )
    }
}

@Composable
fun DescriptionHeader() {
    // The context is used only to read the "learn more" label inside the link block.
    val context = LocalContext.current
    val uriHandler = SpruceUriHandlerProvider.uriHandler
    // The string is the intro sentence, a space, then the "learn more" label wrapped in a URL link
    // annotation colored with the theme primary. Tapping the label runs the listener, which opens
    // the URL through the Spruce uri handler. The cast holds because this listener is attached to
    // this same LinkAnnotation.Url.
    val descriptionText = buildAnnotatedString {
        append(stringResource(R.string.choose_how_you_will_place_calls_through_spruce))
        append(" ")
        withLink(
            link = LinkAnnotation.Url(
                url = stringResource(R.string.phone_calls_url),
                styles = TextLinkStyles(
                    style = SpanStyle(
                        color = SpruceColorProvider.colors.primary,
                    ),
                ),
            ) { link -> uriHandler.openUri((link as LinkAnnotation.Url).url) },
        ) {
            append(context.getString(R.string.learn_more))
        }
    }
    // The textSecondary color in the base style applies to the whole paragraph, and the link
    // span's primary color overrides it for the label. Horizontal padding matches the 16dp start
    // inset of the option rows.
    BasicText(
        text = descriptionText,
        modifier = Modifier
            .padding(horizontal = 16.dp),
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
            color = SpruceColorProvider.colors.textSecondary,
        ),
    )
}

/*
 * Stateless Compose building blocks for a notification-settings screen: a divider, section
 * headers, banners shown when notifications are off, toggle rows and cards. None of them keeps
 * state. Every value they show comes in as a parameter, and taps go back out through callbacks
 * such as onTap, onCheckedChange or openDeviceNotificationSettings. Colors and text styles are
 * read from SpruceColorProvider and SpruceTextStyleProvider during composition, so each piece
 * follows the active theme. Rows use 16dp horizontal and 12dp vertical padding, and cards are
 * inset 16dp, so the pieces line up when stacked in one column.
 */
package com.zalrelin.messenger.notificationSettings

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import app.theme.SpruceSwitch as ThemedSwitch

/**
 * Draws a 16dp-thick band in the border color, which separates groups of settings rather than
 * drawing a thin line.
 */
@Composable
fun ListDivider() {
    Divider(
        color = SpruceColorProvider.colors
            .border,
        thickness = 16.dp
    )
}

/**
 * Shows a label and a description from string resources on the surface color. It takes no
 * callback, so the banner only informs and offers no action.
 */
@Composable
fun PushNotificationsDisabledBanner() {
    // The background comes before the padding in the chain, so the surface color also fills the
    // padded area.
    Column(
        modifier = Modifier
            .background(SpruceColorProvider.colors.surface)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.push_notifications_disabled),
            style = SpruceTextStyleProvider.textStyle
                .labelMedium
                .copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = stringResource(R.string.push_notifications_disabled_description),
            style = SpruceTextStyleProvider.textStyle
                .bodyMedium
                .copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }
}

/**
 * Emits its Text calls straight into the caller's layout with no wrapping Column, so they stack
 * only when the parent is a Column. When subtitle is null, only the title is drawn, with no
 * spacer. An empty but non-null subtitle still adds the 2dp spacer and an empty Text.
 */
@Composable
fun SectionHeader(
    text: String,
    subtitle: String? = null
) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp),
        style = SpruceTextStyleProvider.textStyle
            .titleMedium
            .copy(color = SpruceColorProvider.colors.textPrimary)
    )

    subtitle?.let {
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = it,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle
                .bodySmall
                .copy(color = SpruceColorProvider.colors.textSecondary)
        )
    }
}

/**
 * The clickable comes before the padding, so the hit area and ripple cover the padded area as well
 * as the text.
 */
@Composable
fun SystemNotificationSettings(onTap: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onTap() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The title uses the primary color instead of textPrimary, which sets this tappable entry
        // apart from plain rows.
        Text(
            text = stringResource(R.string.system_notification_settings),
            style = SpruceTextStyleProvider.textStyle
                .bodyLarge
                .copy(color = SpruceColorProvider.colors.primary)
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = stringResource(R.string.system_notification_settings_description),
            style = SpruceTextStyleProvider.textStyle
                .bodySmall
                .copy(color = SpruceColorProvider.colors.textSecondary)
        )
    }
}

/**
 * The whole Row is made toggleable with Role.Switch, so the row acts as one switch for
 * accessibility. A tap anywhere calls onCheckedChange with the opposite of checked. The caller
 * must store that value and pass it back as checked, or the switch will not move.
 */
@Composable
fun ToggleWithTitleBody(
    title: String,
    body: String = "",
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = checked,
                role = Role.Switch,
                onValueChange = onCheckedChange
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // weight(1f) gives the text column the width left over after the spacer and switch are
        // measured. Long titles therefore wrap instead of pushing the switch off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = SpruceTextStyleProvider.textStyle
                    .bodyLarge
                    .copy(color = SpruceColorProvider.colors.textPrimary)
            )
            // The body defaults to "". When it is empty, both the spacer and the body Text are
            // left out, so a title-only row is shorter.
            if (body.isNotEmpty()) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = body,
                    style = SpruceTextStyleProvider.textStyle
                        .bodySmall
                        .copy(color = SpruceColorProvider.colors.textSecondary)
                )
            }
        }
        Spacer(modifier = Modifier.width(4.dp))
        // The switch gets checked and null, so the row's toggleable is the only change handler
        // here. The switch just mirrors checked.
        ThemedSwitch(checked, null)
    }
}

/**
 * The default color and border read SpruceColorProvider.colors when this is called, so they follow
 * the theme in effect at the call site. Passing null for border draws the card without an outline.
 */
@Composable
fun BasicCard(
    color: Color = SpruceColorProvider.colors.surface,
    border: BorderStroke? = ButtonDefaults.outlinedBorder.copy(
        width = 1.dp,
        brush = SolidColor(SpruceColorProvider.colors.border)
    ),
    content: @Composable () -> Unit
) {
    // fillMaxWidth comes before padding, so the card takes the full width less 16dp on each side.
    // wrapContentHeight lets the content set the height.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = color,
        border = border,
        content = content
    )
}

/**
 * Wraps BasicCard and puts an optional title and description above content. It uses the same color
 * and border defaults and passes them straight through, so null again removes the outline.
 */
@Composable
fun CardWithTitleDescription(
    title: String = "",
    description: String = "",
    color: Color = SpruceColorProvider.colors.surface,
    border: BorderStroke? = ButtonDefaults.outlinedBorder.copy(
        width = 1.dp,
        brush = SolidColor(SpruceColorProvider.colors.border)
    ),
    content: @Composable () -> Unit
) {
    BasicCard(color = color, border = border) {
        Column {
            // Vertical padding is 12dp when either text is non-empty and 0dp when both are empty.
            // For example, title "Calls" with an empty description gets 12dp and shows only the
            // title. A card with neither text adds no blank band above content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = if (title.isEmpty() && description.isEmpty()) 0.dp else 12.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        style = SpruceTextStyleProvider.textStyle
                            .titleMedium
                            .copy(color = SpruceColorProvider.colors.textPrimary)
                    )
                }
                if (description.isNotEmpty()) {
                    Text(
                        text = description,
                        modifier = Modifier.fillMaxWidth(),
                        style = SpruceTextStyleProvider.textStyle
                            .bodySmall
                            .copy(color = SpruceColorProvider.colors.textSecondary)
                    )
                }
            }
            // content is placed after the header column and outside its padding, so content sets
            // its own insets. For example, ToggleWithTitleBody brings its own 16dp.
            content()
        }
    }
}

/**
 * Same banner layout as PushNotificationsDisabledBanner, plus a text action that calls
 * openDeviceNotificationSettings when tapped.
 */
@Composable
fun DeviceNotificationsDisabledBanner(
    openDeviceNotificationSettings: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(SpruceColorProvider.colors.surface)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.device_notification_disabled_title),
            style = SpruceTextStyleProvider.textStyle
                .labelMedium
                .copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            stringResource(R.string.device_notification_disabled_description),
            style = SpruceTextStyleProvider.textStyle
                .bodyMedium
                .copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Only this Text is clickable, not the whole banner. Aligning it BottomEnd inside the
            // full-width Box pushes it to the right edge, and since clickable follows align, the
            // hit area is just the text.
            Text(
                text = stringResource(R.string.open_system_settings),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .clickable { openDeviceNotificationSettings() },
                textAlign = TextAlign.End,
                style = SpruceTextStyleProvider.textStyle
                    .bodyLarge
                    .copy(color = SpruceColorProvider.colors.primary)
            )
        }
    }
}

/**
 * Has exactly the same layout as DeviceNotificationsDisabledBanner. Only the three string
 * resources differ, with a turn-on label in place of the open-settings label. A change to one
 * layout has to be repeated in the other to keep them matching.
 */
@Composable
fun DeviceNotificationsDisabledInternetCallingEnabledBanner(
    openDeviceNotificationSettings: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(SpruceColorProvider.colors.surface)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.device_notification_disabled_with_softphones_title),
            style = SpruceTextStyleProvider.textStyle
                .labelMedium
                .copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            stringResource(R.string.device_notification_disabled_with_softphones_description),
            style = SpruceTextStyleProvider.textStyle
                .bodyMedium
                .copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                text = stringResource(R.string.turn_on_notifications),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .clickable { openDeviceNotificationSettings() },
                textAlign = TextAlign.End,
                style = SpruceTextStyleProvider.textStyle
                    .bodyLarge
                    .copy(color = SpruceColorProvider.colors.primary)
            )
        }
    }
}

/**
 * A tap anywhere on the row only calls onTap and does not change checked. The ON/OFF badge shows
 * whatever checked the caller passes on the next recomposition.
 */
@Composable
fun FullScreenIntentSettings(
    onTap: () -> Unit,
    checked: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onTap() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, true) with fill set to true makes the text column take all leftover width,
        // which keeps the badge pinned to the right edge.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.full_screen_notifications),
                style = SpruceTextStyleProvider.textStyle
                    .bodyLarge
                    .copy(color = SpruceColorProvider.colors.primary)
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = stringResource(R.string.full_screen_notifications_description),
                style = SpruceTextStyleProvider.textStyle
                    .bodySmall
                    .copy(color = SpruceColorProvider.colors.textSecondary)
            )
        }
        // The badge background is primary when checked and inactive otherwise, with 4dp corners.
        // Padding comes after the background, so the color covers the 4dp by 2dp inset around the
        // label.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .background(
                    color = if (checked) {
                        SpruceColorProvider.colors.primary
                    } else {
                        SpruceColorProvider.colors.inactive
                    },
                    shape = MaterialTheme.shapes.small.copy(CornerSize(4.dp))
                )
                .padding(horizontal = 4.dp, vertical = 2.dp)
        ) {
            // Kotlin's uppercase() ignores the device locale, so the on and off strings are
            // capitalized the same way everywhere. They are drawn in the surface color so they
            // stand out against the colored badge.
            Text(
                text = if (checked) stringResource(R.string.on)
                    .uppercase() else stringResource(R.string.off)
                    .uppercase(),
                style = SpruceTextStyleProvider.textStyle
                    .labelMedium
                    .copy(color = SpruceColorProvider.colors.surface)
            )
        }
    }
}

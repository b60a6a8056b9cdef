/*
 * Reusable Jetpack Compose pieces for a preferences screen: section headers, title and body rows
 * with an optional trailing footer, three banners about incoming calls not ringing through,
 * bordered cards, and dividers and fillers drawn in the border color. Every composable reads its
 * colors and text styles from SpruceColorProvider and SpruceTextStyleProvider when it is composed,
 * so the only thing they share is that theme. CardWithTitleDescription builds on BasicCard, and
 * slot lambdas let callers place their own composables inside rows and cards. An empty string
 * means the value is absent, so its Text and the spacing tied to it are skipped.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * The top padding is 4dp larger than the bottom padding, so the header sits closer to the content
 * below it than to the content above it.
 */
@Composable
fun SectionHeader(text: String) {
    Text(
        modifier =
            Modifier.padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        text = text,
        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
            color = SpruceColorProvider.colors.textPrimary
        ),
    )
}

/**
 * Every argument has a default, so callers pass only the parts they need; body_color changes only
 * the body text, while the title keeps the secondary color and the footer keeps the primary color.
 */
@Composable
fun TitleBodyWithContentHolder(
    title: String = "",
    body: String = "",
    body_color: Color = SpruceColorProvider.colors.textPrimary,
    footer: String = "",
    content: @Composable () -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    // The clickable modifier is attached only when onClick is given, so rows without a handler get
    // no click handling or press indication at all.
    val modifier = if (onClick != null) {
        Modifier.clickable { onClick() }
    } else {
        Modifier
    }
    // The caller's click modifier is chained before padding, so the touch target covers the full
    // 16dp padding and not only the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives this column the width left over after the footer is measured, so a long
        // body wraps instead of pushing the footer off the row.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                        color = SpruceColorProvider.colors.textSecondary
                    ),
                )
            }
            if (body.isNotEmpty()) {
                // The 2dp gap appears only when a title is also shown; a row with only a body
                // starts right at the top of the column.
                if (title.isNotEmpty()) {
                    Spacer(Modifier.height(2.dp))
                }
                Text(
                    text = body,
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = body_color),
                )
            }
            // The slot is composed even when title and body are both empty, so a row can hold only
            // custom content.
            content()
        }
        // The 4dp spacer belongs to the footer, so no gap is left at the end of the row when the
        // footer is empty.
        if (footer.isNotEmpty()) {
            Spacer(Modifier.width(4.dp))
            Text(
                text = footer,
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                    color = SpruceColorProvider.colors.primary
                ),
            )
        }
    }
}

/**
 * Shows the same heading as the other two banners, followed by its own description and a
 * link-styled line.
 */
@Composable
fun NoRalriRoBanner(learnMoreAboutManagingCalls: () -> Unit) {
    Column(
        modifier = Modifier
            .background(SpruceColorProvider.colors.surface)
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.incoming_calls_not_ringing_through_to_you),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.no_numbers_to_ring_description),
            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Only this line is clickable, so a tap elsewhere on the banner does not call
        // learnMoreAboutManagingCalls.
        Text(
            modifier = Modifier
                .clickable { learnMoreAboutManagingCalls() },
            text = stringResource(R.string.learn_more_about_managing_calls),
            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                color = SpruceColorProvider.colors.primary
            ),
        )
    }
}

/**
 * Matches the other banners in layout and heading and differs only in its description string; it
 * has no link and no callback.
 */
@Composable
fun AcceptCallOffBanner() {
    Column(
        modifier = Modifier
            .background(SpruceColorProvider.colors.surface)
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.incoming_calls_not_ringing_through_to_you),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.accept_calls_off_description),
            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            ),
        )
    }
}

/**
 * Same layout and heading as AcceptCallOffBanner, with only the description string changed.
 */
@Composable
fun AllowCallsOffBanner() {
    Column(
        modifier = Modifier
            .background(SpruceColorProvider.colors.surface)
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.incoming_calls_not_ringing_through_to_you),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.allow_calls_off_description),
            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            ),
        )
    }
}

/**
 * The 16dp horizontal padding sits outside the card, which insets it from the screen edges.
 * Passing null for borderColor draws the card with no border.
 */
@Composable
fun BasicCard(
    color: Color = SpruceColorProvider.colors.surface,
    borderColor: BorderStroke? = BorderStroke(1.dp, SpruceColorProvider.colors.border),
    content: (@Composable () -> Unit)
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = color,
        border = borderColor,
    )
    {
        content()
    }
}

@Composable
fun CardWithTitleDescription(
    title: String = "",
    description: String = "",
    descriptionContent: (@Composable () -> Unit)? = null,
    color: Color = SpruceColorProvider.colors.surface,
    borderColor: BorderStroke? = BorderStroke(1.dp, SpruceColorProvider.colors.border),
    content: @Composable () -> Unit,
) {
    BasicCard(color = color, borderColor = borderColor) {
        Column {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = if (title.isEmpty() && description.isEmpty()) {
                            0.dp
                        } else {
                            12.dp
                        },
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                            color = SpruceColorProvider.colors.textPrimary
                        ),
                    )
                    // The spacer is nested under the title check so the 2dp gap appears only
                    // between a title and a description.
                    if (description.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(2.dp))
                    }
                }
                // A non-empty description always wins, so descriptionContent is ignored then; when
                // it is used with an empty title, the vertical padding above is 0dp.
                if (description.isNotEmpty()) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = description,
                        style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                            color = SpruceColorProvider.colors.textSecondary
                        ),
                    )
                } else {
                    // Shown in place of the description when there is none
                    descriptionContent?.invoke()
                }
            }
            // The content slot sits outside the padded column, so it spans the full card width
            // with no 16dp inner padding.
            content()
        }
    }
}

/**
 * The default thickness of 16dp makes this a wide band rather than a hairline; a zero indent keeps
 * it full width.
 */
@Composable
fun ListDivider(thickness: Dp = 16.dp) {
    Divider(
        color = SpruceColorProvider.colors.border,
        thickness = thickness,
        startIndent = 0.dp,
    )
}


/**
 * A Spacer has no size of its own, so the filler's height comes entirely from the caller's
 * modifier, and it draws nothing visible unless that modifier sets a height.
 */
@Composable
fun ListFiller(modifier: Modifier) {
    Spacer(
        modifier.fillMaxWidth().background(SpruceColorProvider.colors.border)
    )
}

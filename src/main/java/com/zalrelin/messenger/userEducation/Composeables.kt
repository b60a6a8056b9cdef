/*
 * Builds a vertically scrolling user-education screen: an icon, a centered title and description,
 * a checklist of text rows, a full-width primary button and an optional secondary button.
 * UserEducationScreen wraps the whole layout in the Spruce theme, and every color and text style
 * is read from the Spruce providers inside that wrapper. Each checklist entry is a string resource
 * id drawn by the private row helper, in list order. The caller passes every piece of text as a
 * resource id, and the screen resolves those ids to strings itself.
 */
package com.zalrelin.messenger.userEducation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import app.theme.SpruceButton
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme as spruceTheme

/**
 * Draws one checklist row: a 28dp check icon, a 16dp gap, then the text for textId in the primary
 * text color. The icon's null contentDescription makes it decorative, so accessibility services
 * read only the text.
 */
@Composable
private fun EducationItem(@StringRes textId: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_dialog_check_item),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
        )

        Spacer(
            modifier = Modifier.width(16.dp),
        )

        Text(
            text = stringResource(textId),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary,
            ),
        )
    }
}

/**
 * Every entry of educationItems must be a string resource id, but the plain List<Int> type does
 * not check this. An empty list draws no rows, so the 16dp spacers before and after the list sit
 * next to each other. Passing onSecondaryButtonClick without secondaryButtonTextRes draws nothing
 * and the handler is never used.
 */
@Composable
fun UserEducationScreen(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    educationItems: List<Int>,
    @StringRes primaryButtonTextRes: Int,
    onPrimaryButtonClick: () -> Unit,
    @StringRes secondaryButtonTextRes: Int? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
) {
    spruceTheme {
        // verticalScroll comes before windowInsetsPadding, so the inset padding is part of the
        // scrolled content. Only the vertical safe-content insets are applied; the horizontal
        // spacing comes from each child's own 20dp padding.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.safeContent.only(WindowInsetsSides.Vertical)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier = Modifier.height(24.dp),
            )

            // Only the height is fixed at 80dp; the icon's width is not constrained here.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.height(80.dp),
            )

            Spacer(
                modifier = Modifier.height(16.dp),
            )

            Text(
                stringResource(titleRes),
                modifier = Modifier.padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = SpruceTextStyleProvider.textStyle.headlineMedium.copy(
                    color = SpruceColorProvider.colors.textPrimary,
                ),
            )

            Spacer(
                modifier = Modifier.height(16.dp),
            )

            Text(
                stringResource(descriptionRes),
                modifier = Modifier.padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                    color = SpruceColorProvider.colors.textSecondary,
                ),
            )

            Spacer(
                modifier = Modifier.height(16.dp),
            )

            // An 8dp spacer follows every row, including the last one. Three items therefore add
            // 24dp of spacing before the 16dp spacer below the list.
            educationItems.forEach { itemTextRes ->
                EducationItem(itemTextRes)

                Spacer(
                    modifier = Modifier.height(8.dp),
                )
            }

            Spacer(
                modifier = Modifier.height(16.dp),
            )

            // The button is 48dp tall and spans the full width minus 20dp on each side, using
            // SpruceButton's default colors.
            SpruceButton(
                onClick = onPrimaryButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(48.dp),
            ) {
                Text(
                    stringResource(primaryButtonTextRes),
                    style = SpruceTextStyleProvider.textStyle.labelLarge,
                )
            }

            Spacer(
                modifier = Modifier.height(16.dp),
            )

            // The secondary button is shown only when its text resource is present. Its click
            // handler may still be null.
            if (secondaryButtonTextRes != null) {
                // Without a handler the secondary button still needs a stable no-op click.
                val resolveSecondaryButtonClick = onSecondaryButtonClick ?: remember { {} }

                // Overrides the colors to a surface background with primary-colored content, which
                // sets it apart from the primary button's default colors.
                SpruceButton(
                    colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor = SpruceColorProvider.colors.surface,
                            contentColor = SpruceColorProvider.colors.primary,
                        ),
                    onClick = resolveSecondaryButtonClick,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .height(48.dp),
                ) {
                    Text(
                        stringResource(secondaryButtonTextRes),
                        style = SpruceTextStyleProvider.textStyle.labelLarge,
                    )
                }
            }

            // The bottom spacer matches the 24dp top spacer.
            Spacer(
                modifier = Modifier.height(24.dp),
            )
        }
    }
}

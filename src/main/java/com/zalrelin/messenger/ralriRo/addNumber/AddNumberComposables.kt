/*
 * Provides reusable composable lambdas for the add-phone-number screen: text labels for row-scoped
 * button slots, a dialog title and body, and a top app bar built from the title and back-icon
 * lambdas declared here. Since they are object properties, each lambda is created once and can be
 * handed to slot parameters as-is. The text colours and styles come from the Spruce theme
 * providers when the lambdas are composed.
 */
package com.zalrelin.messenger.ralriRo.addNumber

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar

object AddNumberComposables {
    // Form with the default screen state and an input callback that ignores its arguments
    private val addNumberFormLambda: @Composable () -> Unit = {
        AddNumberToRingMain(
            AddNumberViewModel.ScreenState(),
            true,
            remember { { _: String, _: String -> } }
        )
    }

    /**
     * Row-scoped so it can fill a button content slot; no style is passed, so it uses the
     * surrounding default text style.
     */
    val addPhoneNumingLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.add_phone_number))
    }

    /**
     * Both button labels copy labelLarge and change only its colour to the theme's primary colour.
     */
    val addAnywayButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.add_anyway),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary)
        )
    }

    val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.cancel),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary)
        )
    }

    val phoneMatchTitleLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.phone_match_dialogue_title),
            style = SpruceTextStyleProvider.textStyle.titleSmall.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }

    val phoneMatchBodyLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.phone_match_dialogue_body),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }

    /**
     * Size and weight are set directly here, not taken from the Spruce text styles; the full-width
     * Column lets the title span the bar.
     */
    val addPhoneNumberTitleLambda: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth()) {
            Text(
                stringResource(R.string.add_phone_number),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    val appBarLambda: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * Passes the title lambda, a plain Modifier and the back-icon lambda to the top app bar by
     * position.
     */
    val dividerLambda: @Composable () -> Unit = {
        spruceTopAppBar(
            addPhoneNumberTitleLambda,
            Modifier,
            appBarLambda
        )
    }

    val hintLabelLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.hint_add_number_label))
    }
}

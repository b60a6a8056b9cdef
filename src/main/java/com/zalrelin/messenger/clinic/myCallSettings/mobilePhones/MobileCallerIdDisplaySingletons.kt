/*
 * Holds composable content as lambda values in one object, so each piece is created once and the
 * same instance is reused wherever it is passed. Button labels take a RowScope receiver so they
 * can fill row-based button content slots. Dialog texts take no receiver. The app bar lambda
 * composes the title and back-icon lambdas declared above it. Colors and text styles are read from
 * the Spruce theme providers each time a lambda is invoked.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar

// Shared composable content for the mobile caller ID display screen and its dialogs.
internal object MobileCallerIdDisplaySingletons {
    val okTextButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    /**
     * Renders the same label as okTextButtonLambda, as a separate lambda instance.
     */
    val okTextButtonAltLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    /**
     * Unlike the two OK labels, this one applies bodyLarge with the primary text color.
     */
    val okayButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.okay),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
    }

    /**
     * The title uses titleLarge and the description uses titleMedium, both in the secondary text
     * color.
     */
    val limitDialogTitleLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.caller_id_limit_dialogue_title),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(
                color = SpruceColorProvider.colors.textSecondary
            )
        )
    }

    val limitDialogDescriptionLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.caller_id_limit_dialogue_description),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                color = SpruceColorProvider.colors.textSecondary
            )
        )
    }

    /**
     * Filling the full width lets CenterHorizontally center the title across the whole bar rather
     * than only within the text's own width.
     */
    val mobileCallerIdTitleLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.mobile_caller_id_display),
                color = SpruceColorProvider.colors.textSecondary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    val callerIdPreviewLambda: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * Arguments are positional: the title lambda, an empty Modifier, then the back-icon lambda.
     * Their order must match spruceTopAppBar's parameters.
     */
    val callerIdAnnotatedLambda: @Composable () -> Unit = {
        spruceTopAppBar(
            mobileCallerIdTitleLambda,
            Modifier,
            callerIdPreviewLambda
        )
    }
}

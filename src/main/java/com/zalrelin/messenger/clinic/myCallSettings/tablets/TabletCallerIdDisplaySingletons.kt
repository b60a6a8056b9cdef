/*
 * Holds fixed composable lambdas for dialog button labels, a caller ID limit dialog's title and
 * body, and a top app bar. Each lambda is stored once as a val on a singleton object, so callers
 * pass the same instance every time instead of building a new lambda on each composition.
 * previewLambda composes titleTextLambda and extraContentLambda into the themed top bar.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceTopAppBar as appTopBar

// Composable lambdas shared by the tablet caller ID display screen.
internal object TabletCallerIdDisplaySingletons {

    /**
     * Shows the R.string.ok text with default Text styling; confirmButtonLambda renders the same
     * content.
     */
    val okButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.ok))
    }

    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.ok))
    }

    /**
     * Unlike the two ok labels, uses the okay string, styled as labelLarge in the theme's primary
     * color.
     */
    val okayButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.okay),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary),
        )
    }

    /**
     * Title for the caller ID limit dialog, in titleLarge with the primary text color.
     */
    val limitTitleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.caller_id_limit_dialogue_title),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        )
    }

    /**
     * Body text paired with limitTitleLambda, in bodyLarge with the same text color.
     */
    val limitDescriptionLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.caller_id_limit_dialogue_description),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        )
    }

    /**
     * The Column fills the title slot's full width around the screen title.
     */
    val titleTextLambda: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Size and weight are fixed at 20sp SemiBold here rather than taken from a theme text
            // style.
            Text(
                text = stringResource(R.string.tablet_caller_id_display),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }

    val extraContentLambda: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * Places titleTextLambda in the title slot and extraContentLambda's back icon in the
     * navigation slot, with an empty Modifier.
     */
    val previewLambda: @Composable () -> Unit = {
        appTopBar(
            title = titleTextLambda,
            modifier = Modifier,
            navigationIcon = extraContentLambda,
        )
    }
}

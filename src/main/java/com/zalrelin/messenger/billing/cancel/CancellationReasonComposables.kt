/*
 * Supplies the pieces of the subscription cancellation screen as composable lambdas held in one
 * object, so callers pass ready-made slot content instead of writing it inline. Short text slots
 * read string resources for the button labels, the cancelled notice and the title. The top bar
 * slot nests the title column and the back icon slot. The warning and other-label slots each style
 * a string by copying bodyLarge with only the colour swapped. A private lambda renders
 * CancellationReasonMain with a fixed list of eight reasons and four empty callbacks. No slot
 * keeps state, so each can run in any order or more than once.
 */
package com.zalrelin.messenger.billing.cancel

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.h
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import em.a_2
import app.theme.SpruceTopAppBar as AppTopBar

/**
 * Each val is set once, when the object is first accessed, and holds the same lambda instance
 * after that, so passing one as a slot gives composition the same reference on every
 * recomposition. The top bar lambda names two sibling vals but reads them only when it runs during
 * composition, after every val here has been set, so the vals can be reordered without either
 * being read as null. The two OK lambdas and the cancel button lambda take a RowScope receiver, so
 * they can only be invoked where a RowScope is in scope, such as a row's content. String resources
 * resolve on each call against the current configuration.
 */
object CancellationReasonComposables {

    // lambda-1
    private val reasonScreenContentLambda: @Composable () -> Unit = {
        CancellationReasonMain(
            ViewModel.ScreenState(
                reasons = a_2.b(
                    ViewModel.ReasonOption(0, "Practice is closing or was sold"),
                    ViewModel.ReasonOption(1, "Practice is not yet open"),
                    ViewModel.ReasonOption(2, "Acme is too expensive"),
                    ViewModel.ReasonOption(3, "Necessary features are not available"),
                    ViewModel.ReasonOption(
                        4,
                        "Acme is too difficult to use or did not work well for me"
                    ),
                    ViewModel.ReasonOption(5, "Switching to my EHR for communication"),
                    ViewModel.ReasonOption(6, "Insufficient support available via phone"),
                    ViewModel.ReasonOption(R.id.password, "Other")
                )
            ),
            {},
            {},
            {},
            {}
        )
    }

    // lambda-2
    val okTextButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    // lambda-3
    val subscriptionCancelledLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.subscription_cancelled))
    }

    // lambda-4
    val okTextButtonSecondaryLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    // lambda-5
    val cancelSubscriptionHeaderLambda: @Composable () -> Unit = {
        Column(modifier = Modifier.h()) {
            // The font size is a fixed 20.sp rather than a value from ThemeTypography, so changing
            // the typography theme will not resize this header. The colour is read from
            // SpruceColorProvider.colors during composition, so a theme change recomposes it with the new
            // title colour.
            Text(
                stringResource(R.string.cancel_subscription),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.h()
            )
        }
    }

    // lambda-6
    val uiComposeSectionLambda: @Composable () -> Unit = {
        NavBackIcon()
    }

    // lambda-7
    val reasonsFooterLambda: @Composable () -> Unit = {
        AppTopBar(
            CancellationReasonComposables.cancelSubscriptionHeaderLambda,
            Modifier,
            CancellationReasonComposables.uiComposeSectionLambda
        )
    }

    // lambda-8
    val reasonsEntryLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.cancel_warning_1),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.warning)
        )
    }

    // lambda-9
    val reasonsCheckLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.cancel_warning_2),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.warning)
        )
    }

    // lambda-10
    val cancelWarningThreeLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.cancel_warning_3),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.warning)
        )
    }

    // lambda-11
    val cancelWarningFiveLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.cancel_warning_5),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.warning)
        )
    }

    // lambda-12
    val otherLabelLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.reason_other_label),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
        )
    }

    // lambda-13
    val cancelSubscriptionButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel_subscription))
    }
}

/*
 * Holds Compose content blocks as stored values: button labels with a RowScope receiver, dialog
 * titles and messages, team-role labels, and a lazy-list section header. Titles use titleLarge in
 * the primary color, while messages and role labels use bodyMedium in textSecondary. Each property
 * is a val on an object, so one lambda instance is created and handed out on every use, and its
 * string is resolved when it composes. No mutable state is shared, and the values can be used in
 * any order.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import java.util.Locale

/**
 * Reusable content lambdas for the buttons, dialog texts and list headers of the phone configuration screen.
 */
object PhoneConfigurationLambdas {

    /**
     * The RowScope receiver lets this be passed straight into a Row-based button content slot;
     * okButtonLambda4 and okButtonLambda6 render the same text.
     */
    val okButtonLambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    val disabledOptionTitleLambda2: @Composable () -> Unit = {
        Text(
            stringResource(R.string.disabled_option_dialog_title),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.primary),
        )
    }

    val disabledOptionMessageLambda3: @Composable () -> Unit = {
        Text(
            stringResource(R.string.disabled_option_dialog_message),
            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
        )
    }

    val okButtonLambda4: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    val transcriptionDisabledAdminTitleLambda5: @Composable () -> Unit = {
        Text(
            stringResource(R.string.recording_off_transcription_disabled_admin_dialog_title),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.primary),
        )
    }

    val okButtonLambda6: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    val callRecordingNonAdminTitleLambda7: @Composable () -> Unit = {
        Text(
            stringResource(R.string.call_recording_non_admin_dialog_title),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.primary),
        )
    }

    /**
     * Shows the admin role label in the same style as the dialog messages.
     */
    val lambda8: @Composable () -> Unit = {
        Text(
            stringResource(R.string.team_admin_name),
            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
        )
    }

    /**
     * Same style as lambda8, but with the user role string.
     */
    val lambda9: @Composable () -> Unit = {
        Text(
            stringResource(R.string.team_user_name),
            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
        )
    }

    /**
     * The LazyItemScope receiver makes this an item body in a lazy list, and the divider is drawn
     * before the header so this section is set apart from the items above it.
     */
    val callHandlingLambda10: @Composable LazyItemScope.() -> Unit = {
        ListDivider()
        SectionHeader(stringResource(R.string.call_handling))
    }

    val completeButtonLambda11: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.complete))
    }

    /**
     * Locale.ROOT keeps the casing the same on every device, so a locale such as Turkish cannot
     * change how the letter i is uppercased.
     */
    val okButtonUpperLambda12: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok).uppercase(Locale.ROOT))
    }

    val callRecordingUpgradeTitleLambda13: @Composable () -> Unit = {
        Text(
            stringResource(R.string.call_recording_upgrade_dialog_title),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.primary),
        )
    }

    val callRecordingUpgradeMessageLambda14: @Composable () -> Unit = {
        Text(
            stringResource(R.string.call_recording_upgrade_dialog_message),
            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
        )
    }
}

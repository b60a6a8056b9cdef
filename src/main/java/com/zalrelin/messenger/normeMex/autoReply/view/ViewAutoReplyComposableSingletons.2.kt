/*
 * Holds ready-made composable lambdas for the auto-reply view screen, kept as fields of one object
 * so every caller gets the same instance. Lambdas with a RowScope receiver fit row-style slots
 * such as button content, those with LazyItemScope are meant to be called as lazy list items, and
 * the rest take no receiver. Only a few draw anything: button labels, a warning line, a back icon,
 * headers and dividers; every other lambda emits nothing when invoked. Each reads strings and
 * theme providers at composition time, so no state is shared between them and no call order is
 * needed.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.EndpointHeader
import com.zalrelin.messenger.normeMex.autoReply.edit.SectionHeader
import com.zalrelin.messenger.clinic.myPreferences.ListDivider as listDivider
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

// Shared composable lambdas used by the view auto-reply screen.
object ViewAutoReplyComposableSingletons {
    /**
     * Copies the theme's labelLarge style and overrides only its colour with the error colour, so
     * size and weight still follow the theme.
     */
    val `deleteButtonLabel`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.delete),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(
                color = SpruceColorProvider.colors.error
            )
        )
    }

    /**
     * Empty, so a slot given this lambda renders no label at all.
     */
    val `cancelButtonLabel`: @Composable RowScope.() -> Unit = {}

    val `dialogBody`: @Composable () -> Unit = {}

    /**
     * Uses the same copy-and-override pattern as the delete label, applying the secondary text
     * colour to bodyLarge.
     */
    val `undoWarningLabel`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.this_action_cannot_be_undone),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textSecondary
            )
        )
    }

    val `okButtonLabel`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    val `uiHelperContent`: @Composable () -> Unit = {
        NavBackIcon()
    }

    val `scheduleTitle`: @Composable () -> Unit = {}

    val `scheduleFooter`: @Composable LazyItemScope.() -> Unit = {}

    val `listFooterSpacer`: @Composable () -> Unit = {}

    val `topDivider`: @Composable LazyItemScope.() -> Unit = {
        listDivider()
    }

    /**
     * The section header sits between two 16dp spacers, so the item takes 32dp of vertical space
     * plus the header's own height.
     */
    val `scheduleHeader`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
        SectionHeader(stringResource(R.string.auto_reply_schedule))
        Spacer(Modifier.height(16.dp))
    }

    /**
     * This lambda has no receiver, so the Column is what stacks the 12dp spacer above the endpoint
     * header instead of leaving their placement to the caller's layout.
     */
    val `schedulePeriods`: @Composable () -> Unit = {
        Column {
            Spacer(Modifier.height(12.dp))
            EndpointHeader(titleRes = R.string.schedule_periods)
        }
    }

    val `scheduleRow`: @Composable LazyItemScope.() -> Unit = {}

    val `scheduleDivider`: @Composable LazyItemScope.() -> Unit = {}

    val `scheduleSwitch`: @Composable () -> Unit = {}

    val `scheduleDays`: @Composable LazyItemScope.() -> Unit = {}

    val `scheduleTimes`: @Composable () -> Unit = {}

    val `scheduleEmptyState`: @Composable LazyItemScope.() -> Unit = {}

    val `replyEditor`: @Composable () -> Unit = {}

    val `replyPreview`: @Composable LazyItemScope.() -> Unit = {}

    val `replyHint`: @Composable LazyItemScope.() -> Unit = {}

    val `replyFooter`: @Composable () -> Unit = {}

    val `replyActions`: @Composable LazyItemScope.() -> Unit = {}

    val `replySaveButton`: @Composable () -> Unit = {}

    val `replyCancelButton`: @Composable LazyItemScope.() -> Unit = {}

    val `confirmDialog`: @Composable LazyItemScope.() -> Unit = {}

    val `confirmDialogText`: @Composable LazyItemScope.() -> Unit = {}

    val `confirmDialogActions`: @Composable LazyItemScope.() -> Unit = {}

    val `deleteDialogBody`: @Composable () -> Unit = {}

    val `deleteDialogActions`: @Composable LazyItemScope.() -> Unit = {}

    val `deleteDialogTitle`: @Composable () -> Unit = {}

    val `emptyStateContent`: @Composable LazyItemScope.() -> Unit = {}

    /**
     * Draws the same divider as topDivider.
     */
    val `footerDivider`: @Composable LazyItemScope.() -> Unit = {
        listDivider()
    }
}

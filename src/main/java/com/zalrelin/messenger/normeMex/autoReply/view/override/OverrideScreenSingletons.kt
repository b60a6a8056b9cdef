/*
 * Holds Compose content as lambda fields on one singleton object, so each piece of UI is defined
 * once and shared by reference. The private lambda renders the override screen with sample group,
 * action and schedule data and no-op input callbacks. The RowScope lambdas are single text labels.
 * The top-bar lambda builds its title and navigation icon from the two lambdas declared just
 * before it.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override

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
import com.zalrelin.messenger.normeMex.autoReply.AutoReplySampleData
import com.zalrelin.messenger.normeMex.autoReply.NormeMexGroupList
import com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel
import com.zalrelin.messenger.ui.compose.NavBackIcon
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.theme.SpruceTopAppBar as AppTopBar

/**
 * The private lambda needs at least six groups whose first trigger has a non-null away-message
 * trigger, because it takes index 5 of that filtered list. Any group with no triggers makes
 * first() throw while filtering.
 */
object OverrideScreenSingletons {
    // Renders the override screen with sample data.
    private val lambda1: @Composable () -> Unit = {
        val group = NormeMexGroupList().groups
            .filter { it.triggers.first().onAwayMessageNormeMexTrigger != null }
            .toImmutableList()[5]

        OverrideAutoReplyFragmentScreen(
            overrideScreenState = OverrideAutoReplyViewModel.ScreenState(),
            screenState = AutoReplyViewModel.ScreenState(
                group = group,
                activeAction = AutoReplySampleData().samples.first(),
                scheduleData = AutoReplyViewModel.ScheduleData(
                    name = "Jordan's Schedule",
                    participantNames = persistentListOf("After Hours", "Holidays")
                )
            ),
            onInputChanged = {},
            onInputConfirmed = {}
        )
    }

    /**
     * The RowScope receiver means this label can only be placed in a slot that provides a
     * RowScope, such as row-style button content.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(com.zalrelin.messenger.R.string.enable)
        )
    }

    val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(com.zalrelin.messenger.R.string.cancel)
        )
    }

    /**
     * Copies bodyLarge and overrides only its color with the theme's primary color, so size and
     * weight still come from the theme.
     */
    val lambda4: @Composable () -> Unit = {
        Text(
            text = stringResource(com.zalrelin.messenger.R.string.override_auto_reply),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.primary
            )
        )
    }

    val lambda5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(com.zalrelin.messenger.R.string.ok)
        )
    }

    /**
     * Unlike the label lambdas, this title sets its size (20sp) and weight directly instead of
     * taking them from a theme text style.
     */
    val lambda6: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(com.zalrelin.messenger.R.string.auto_reply_override),
                color = SpruceColorProvider.colors.primary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    val lambda7: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * The title and navigation icon are read from the other two fields each time this lambda runs.
     */
    val lambda8: @Composable () -> Unit = {
        AppTopBar(
            title = lambda6,
            modifier = Modifier,
            navigationIcon = lambda7
        )
    }

    /**
     * Same plain-label pattern as the other RowScope lambdas, using the override string.
     */
    val lambda9: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(com.zalrelin.messenger.R.string.override)
        )
    }
}

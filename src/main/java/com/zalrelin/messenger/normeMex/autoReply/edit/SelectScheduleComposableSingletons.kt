/*
 * Holds the fixed lazy-list items that split a schedule picker into three titled sections: the
 * user's own, the organization's and the teammates'. Each value is a composable lambda with a
 * LazyItemScope receiver, so it fits the content parameter of a LazyColumn item call. The items
 * are placed in order as header, separator, header, separator, header. All three headers share one
 * layout: 20 dp of space, then a horizontally padded title in the theme's titleMedium style
 * recolored to textPrimary, then 8 dp of space.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.manageNumbers.configuration.ListDivider as SectionSeparator

/**
 * Because the lambdas live in an object, each is created once and the same instances are reused
 * rather than rebuilt inside the list builder. The separators add no spacing of their own and draw
 * only SectionSeparator.
 */
object SelectScheduleComposableSingletons {

    // Section header above the user's own schedules.
    val yourSchedulesHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.your_schedules),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
        Spacer(Modifier.height(8.dp))
    }

    // Separator between the user's schedules and the organization schedules.
    val organizationSchedulesSeparator: @Composable LazyItemScope.() -> Unit = {
        SectionSeparator()
    }

    // Section header above the organization schedules.
    val organizationSchedulesHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.organization_schedules),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
        Spacer(Modifier.height(8.dp))
    }

    // Separator between the organization schedules and the teammate schedules.
    val teammateSchedulesSeparator: @Composable LazyItemScope.() -> Unit = {
        SectionSeparator()
    }

    // Section header above the teammate schedules.
    val teammateSchedulesHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.teammate_schedules),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
        Spacer(Modifier.height(8.dp))
    }
}
